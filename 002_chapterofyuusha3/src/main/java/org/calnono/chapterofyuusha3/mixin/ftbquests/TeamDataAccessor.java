package org.calnono.chapterofyuusha3.mixin.ftbquests;

import dev.ftb.mods.ftbquests.quest.TeamData;

import it.unimi.dsi.fastutil.longs.Long2LongMap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * 团队任务数据访问接口
 * 用于访问任务完成和开始状态的数据
 */
@Mixin(value = TeamData.class, remap = false)
public interface TeamDataAccessor {

    /**
     * 获取已完成的任务数据
     */
    @Accessor("completed")
    Long2LongMap getCompleted();

    /**
     * 获取已开始的任务数据
     */
    @Accessor("started")
    Long2LongMap getStarted();
}
