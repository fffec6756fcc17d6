// Stand-in for Minecraft 1.21.1: class_2561 (Text). Built and run here only, never shipped.
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }
}
