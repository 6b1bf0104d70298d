/*
 * Contract for a named config section that registers entries on a ForgeConfigSpec builder for one
 * ConfigType, loads values and round-trips them through NBT.
 */
package org.calnono.chapterofyuusha3.api;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.ForgeConfigSpec;

public interface IConfig {

    String getConfigName();

    void init(ForgeConfigSpec.Builder builder, ConfigType type);

    void loadConfig();

    CompoundTag serializeToNBT();

    void deserializeNBT(CompoundTag tag);

    ConfigType getConfigType();

    /**
     * Returns true unless an implementation overrides it.
     */
    default boolean validate() {
        return true;
    }

    enum ConfigType {
        COMMON, CLIENT, SERVER
    }

}
