// Stand-in for Touhou Little Maid (its GeckoLib 3 copy): moves the pose to a located bone (through each bone of the chain).
package com.github.tartaricacid.touhoulittlemaid.geckolib3.util;

import java.util.List;

import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated.AnimatedGeoBone;
import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Quaternionf;

public class RenderUtils {
    public static void prepMatrixForLocator(PoseStack poseStack, List<AnimatedGeoBone> bones) {
        for (AnimatedGeoBone bone : bones) {
            poseStack.m_252880_(bone.pivotX / 16.0F, bone.pivotY / 16.0F, bone.pivotZ / 16.0F);
            poseStack.m_252781_(new Quaternionf().rotationZYX(bone.rotZ, bone.rotY, bone.rotX));
        }
    }
}
