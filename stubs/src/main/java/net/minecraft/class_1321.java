// Stand-in for Minecraft 1.21.1: class_1321 (TameableEntity). Built and run here only, never shipped.
package net.minecraft;

public abstract class class_1321 extends class_1314 {
    private boolean tamed;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6181() {
        return tamed;
    }

    /**
     * updateAttributes is ignored; the game updates tamed attributes when it is true.
     */
    public void method_6173(boolean tamed, boolean updateAttributes) {
        this.tamed = tamed;
    }
}
