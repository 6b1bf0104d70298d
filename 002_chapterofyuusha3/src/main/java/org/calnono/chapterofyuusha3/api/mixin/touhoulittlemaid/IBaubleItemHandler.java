/*
 * Declares one setter, cy3$setMaid, for handing an EntityMaid to an implementing object.
 */
package org.calnono.chapterofyuusha3.api.mixin.touhoulittlemaid;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

public interface IBaubleItemHandler {
    void cy3$setMaid(EntityMaid maid);
}
