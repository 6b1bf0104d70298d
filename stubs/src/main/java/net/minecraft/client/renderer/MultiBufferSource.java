// Stand-in for Minecraft 1.20.1: hands out a vertex buffer per render type; BufferSource records every vertex and batch end.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final List<String> drawn = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) ->
                    drawn.add(String.format("%s %.2f,%.2f,%.2f a=%.2f light=%x", type, x, y, z, a, light));
        }

        public void m_109911_() {
            drawn.add("end batch");
        }

        public void m_173043_() {
            drawn.add("end last batch");
        }
    }
}
