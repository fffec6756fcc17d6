// Stand-in for Minecraft 1.21.1: class_5250 (MutableText), here a literal text. Built and run here only, never shipped.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String text;

    class_5250(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
