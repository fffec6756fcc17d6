// Stand-in for Minecraft 1.21.1: class_4597 (VertexConsumerProvider) and its Immediate, which keeps what was drawn per layer and reads each layer's texture from resources. Built and run here only, never shipped.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    class class_4598 implements class_4597 {
        public final Map<class_1921, List<Vertex>> drawn = new LinkedHashMap<>();
        /** Each texture named by a layer: "WxH" as read from resources, or "missing". */
        public final Map<class_2960, String> textures = new LinkedHashMap<>();

        public record Vertex(float x, float y, float z, int light, int overlay) {
        }

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            textures.computeIfAbsent(layer.texture, class_4598::read);
            List<Vertex> list = drawn.computeIfAbsent(layer, k -> new ArrayList<>());
            return (x, y, z, color, u, v, overlay, light, nx, ny, nz) -> list.add(new Vertex(x, y, z, light, overlay));
        }

        private static String read(class_2960 id) {
            String path = "assets/" + id.method_12836() + "/" + id.method_12832();
            try (InputStream in = class_4598.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null) return "missing";
                BufferedImage image = ImageIO.read(in);
                return image.getWidth() + "x" + image.getHeight();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
