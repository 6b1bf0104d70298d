// Stand-in for Touhou Little Maid (its GeckoLib 3 copy): a bone with its pivot and rotation.
package com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated;

public class AnimatedGeoBone {
    public float pivotX;
    public float pivotY;
    public float pivotZ;
    public float rotX;
    public float rotY;
    public float rotZ;
}
