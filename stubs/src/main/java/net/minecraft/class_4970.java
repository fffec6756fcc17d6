// Stand-in for Minecraft 1.21.1: class_4970 (AbstractBlock) and class_4971 (AbstractBlockState). Built and run here only, never shipped.
package net.minecraft;

public abstract class class_4970 {
    public abstract static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) {
            this.block = block;
        }

        public class_2248 method_26204() {
            return block;
        }

        public boolean method_26215() {
            // Only this one block counts here; Minecraft also counts cave and void air.
            return block == class_2246.field_10124;
        }

        public boolean method_27852(class_2248 b) {
            return block == b;
        }

        /** isSolid: true for the full-cube blocks (stone, spawner, frame, stairs, floors). */
        public boolean method_51367() {
            return block.solid;
        }

        public class_3610 method_26227() {
            return block.fluid ? class_3610.FULL : class_3610.EMPTY;
        }
    }
}
