// Stand-in for Minecraft 1.21.1: class_591 (PlayerEntityModel). Built and run here only, never shipped.
package net.minecraft;

public class class_591<T extends class_1309> extends class_572<T> {
    /**
     * thinArms is ignored here; the game keeps it.
     */
    public class_591(class_630 root, boolean thinArms) {
        super(root);
    }
}
