/*
 * Holds the settings for automatically equipping curio items: how often to check, which item IDs
 * qualify, how many retries to make, whether to message the player, and which triggers are
 * enabled. The triggers are the cursor item, pickup, toss, a periodic tick and container insert.
 * initConfig registers these under autoEquipCurioSettings and keeps the handles. loadConfig copies
 * them into public static fields, so readers see only the values from the latest load.
 */
package org.calnono.chapterofyuusha3.config.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraftforge.common.ForgeConfigSpec;

import org.calnono.chapterofyuusha3.api.IConfig;
import org.calnono.chapterofyuusha3.config.BaseConfig;

public class AutoEquipCurioConfig extends BaseConfig {
    public static final String NAME = "auto_equip_curio";

    public static int curiosEquipmentTick;
    /**
     * Replaced by a new set on each load rather than cleared. It is null until the first
     * loadConfig, and code still holding an old reference keeps the old contents.
     */
    public static Set<String> curiosEquipmentWhiteList;
    public static int curiosEquipmentRetries;
    public static boolean sendPlayerMessage;

    public static boolean carriedEnabled;
    public static boolean pickupEnabled;
    public static boolean tossEnabled;
    public static boolean tickEnabled;
    public static boolean containerEnabled;

    private static ForgeConfigSpec.IntValue CURIOS_EQUIP_TICK;
    private static ForgeConfigSpec.ConfigValue<List<? extends String>> CURIOS_EQUIP_WHITE_LIST;
    private static ForgeConfigSpec.IntValue CURIOS_EQUIP_RETRIES;
    private static ForgeConfigSpec.BooleanValue SEND_PLAYER_MESSAGE;

    private static ForgeConfigSpec.BooleanValue CARRIED_ENABLE;
    private static ForgeConfigSpec.BooleanValue PICKUP_ENABLE;
    private static ForgeConfigSpec.BooleanValue TOSS_ENABLE;
    private static ForgeConfigSpec.BooleanValue TICK_ENABLE;
    private static ForgeConfigSpec.BooleanValue CONTAINER_ENABLE;

    protected AutoEquipCurioConfig() {
        super(NAME, IConfig.ConfigType.COMMON);
    }

    @Override
    protected void initConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("自动装备饰品配置");
        builder.push("autoEquipCurioSettings");

        // The default of 200 ticks is 10 seconds at 20 ticks per second; the minimum is 1.
        CURIOS_EQUIP_TICK = builder.comment("每多少tick检查一次")
                .defineInRange("curiosEquipTick", 200, 1, Integer.MAX_VALUE);
        CURIOS_EQUIP_WHITE_LIST = builder.comment(
                        "会被自动装备的饰品列表",
                        "格式: [\"modid:item1\", \"modid:item2\"]"
                )
                .defineList(
                        "curiosEquipmentWhiteList",
                        new ArrayList<>(),
                        obj -> obj instanceof String
                );
        // Limited to 0 through 10, with a default of 3.
        CURIOS_EQUIP_RETRIES = builder.comment("每次自动装备饰品的重试次数")
                .defineInRange("curiosEquipmentRetries", 3, 0, 10);
        SEND_PLAYER_MESSAGE = builder.comment("是否在成功装备时发送提示")
                .define("sendPlayerMessage", true);

        // All five triggers default to false, so none of these detections is active until one is
        // switched on in the config.
        CARRIED_ENABLE = builder.comment("是否检测光标上的物品")
                .define("carriedEnabled", false);
        PICKUP_ENABLE = builder.comment("是否检测玩家尝试捡起的物品")
                .define("pickupEnabled", false);
        TOSS_ENABLE = builder.comment("是否检测玩家丢弃的物品")
                .define("tossEnabled", false);
        TICK_ENABLE = builder.comment("是否启用tick检测")
                .define("tickEnabled", false);
        CONTAINER_ENABLE = builder.comment("是否检测容器添加操作")
                .define("containerEnabled", false);

        builder.pop();
    }

    @Override
    public void loadConfig() {
        curiosEquipmentTick = CURIOS_EQUIP_TICK.get();
        // Collecting into a Set drops duplicate IDs and gives constant-time membership checks.
        // Entries are kept as raw strings with no ID validation.
        curiosEquipmentWhiteList = CURIOS_EQUIP_WHITE_LIST.get().stream()
                .map(Object::toString)
                .collect(Collectors.toSet());
        curiosEquipmentRetries = CURIOS_EQUIP_RETRIES.get();
        sendPlayerMessage = SEND_PLAYER_MESSAGE.get();

        carriedEnabled = CARRIED_ENABLE.get();
        pickupEnabled = PICKUP_ENABLE.get();
        tossEnabled = TOSS_ENABLE.get();
        tickEnabled = TICK_ENABLE.get();
        containerEnabled = CONTAINER_ENABLE.get();
    }
}
