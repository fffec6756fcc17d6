// Stand-in for Minecraft 1.21.1: class_675 (EndRodParticle) and its sprite Factory. Built and run here only, never shipped.
package net.minecraft;

public class class_675 {
    public static class class_676 implements class_707<class_2400> {
        public final class_4002 sprites;

        public class_676(class_4002 sprites) {
            this.sprites = sprites;
        }
    }
}
