/*
 * Adds the "level" operation, which lets an admin query, set, add to, lower or reset a player's
 * sacrificial level. Each branch parses a player selector and a number, then hands them to one
 * private handler. The handlers reach the level only through the ISacrificial interface and skip
 * any player that does not implement it. Each handler sends one message per player, plus a summary
 * when more than one player was targeted. Its return value becomes the command result: the level
 * for a query, otherwise a count of the players it acted on.
 */
package org.calnono.chapterofyuusha3.comm.command.admin.sacrificial;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.Collection;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.calnono.chapterofyuusha3.api.mixin.ISacrificial;

/**
 * 管理玩家殉葬等级的指令。
 * <p>
 * <b>支持的子指令：</b>
 * <ul>
 *   <li>{@code [target]} - 查询殉葬等级</li>
 *   <li>{@code set <target> <num>} - 直接设定殉葬等级</li>
 *   <li>{@code add <target> <num>} - 增加殉葬等级</li>
 *   <li>{@code remove <target> <num>} - 减少殉葬等级</li>
 *   <li>{@code reset <target>} - 重置殉葬等级为 0</li>
 * </ul>
 * <b>使用示例：</b>
 * <pre>/cy3 admin sacrificial level</pre>
 * <pre>/cy3 admin sacrificial level set @p 5</pre>
 * <pre>/cy3 admin sacrificial level add @a 3</pre>
 * <pre>/cy3 admin sacrificial level remove @p 3</pre>
 * <pre>/cy3 admin sacrificial level reset @a</pre>
 */
public class SacrificialLevelCommand extends SacrificialAdminCommand {
    /**
     * 构建 Sacrificial Level 管理指令
     */
    public SacrificialLevelCommand() { super("level"); }

    /**
     * The first executes replaces the parent's hint handler, so a bare "level" queries the
     * sender's own level. The query branch accepts a single player, while set, add, remove and
     * reset accept selectors that may match many players. set and remove reject negative numbers
     * when parsing, but add accepts any integer, so a negative amount reaches cy3$addSacrificial
     * unchanged.
     */
    @Override
    protected void buildSacrificialCommand(LiteralArgumentBuilder<CommandSourceStack> sacrificialNode, CommandBuildContext context) {
        // [target] - 查询殉葬等级
        sacrificialNode
                // 无参数, 默认使用指令输入者的数据
                .executes(ctx -> getSacrificialLevel(ctx, ctx.getSource().m_81375_()))
                // 指定目标
                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                        .executes(ctx -> getSacrificialLevel(ctx, EntityArgument.m_91474_(ctx, "target")))
                );

        // set <target> <num> - 设置殉葬等级
        sacrificialNode.then(Commands.m_82127_("set")
                .then(Commands.m_82129_("target", EntityArgument.m_91470_())
                        .then(Commands.m_82129_("level", IntegerArgumentType.integer(0))
                                .executes(ctx -> setSacrificialLevel(ctx,
                                        EntityArgument.m_91477_(ctx, "target"),
                                        IntegerArgumentType.getInteger(ctx, "level")))
                        )
                )
        );

        // add <target> <num> - 增加殉葬等级
        sacrificialNode.then(Commands.m_82127_("add")
                .then(Commands.m_82129_("target", EntityArgument.m_91470_())
                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer())
                                .executes(ctx -> addSacrificialLevel(ctx,
                                        EntityArgument.m_91477_(ctx, "target"),
                                        IntegerArgumentType.getInteger(ctx, "amount")))
                        )
                )
        );

        // remove <target> <num> - 减少殉葬等级
        sacrificialNode.then(Commands.m_82127_("remove")
                .then(Commands.m_82129_("target", EntityArgument.m_91470_())
                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer(0))
                                .executes(ctx -> removeSacrificialLevel(ctx,
                                        EntityArgument.m_91477_(ctx, "target"),
                                        IntegerArgumentType.getInteger(ctx, "amount")))
                        )
                )
        );

        // reset <target> - 重置殉葬等级
        sacrificialNode.then(Commands.m_82127_("reset")
                .then(Commands.m_82129_("target", EntityArgument.m_91470_())
                        .executes(ctx -> resetSacrificialLevel(ctx, EntityArgument.m_91477_(ctx, "target")))
                )
        );
    }

    /**
     * 查询单个玩家的殉葬等级
     */
    private int getSacrificialLevel(CommandContext<CommandSourceStack> ctx, ServerPlayer player) {
        // Falls back to 0 when the player lacks ISacrificial, so neither the message nor the
        // result can tell missing data from a real level of 0.
        int level = 0;
        if (player instanceof ISacrificial sacrificial) level = sacrificial.cy3$getSacrificial();

        sendSuccess(ctx, Component.m_237113_(player.m_6302_() + " 的殉葬等级: §e" + level));

        // The level itself, for example 5, becomes the command's result value.
        return level;
    }

    /**
     * 设置多个玩家的殉葬等级
     */
    private int setSacrificialLevel(
            CommandContext<CommandSourceStack> ctx,
            Collection<ServerPlayer> targets, int level) {
        // Only players that implement ISacrificial are counted. The summary below uses
        // targets.size() instead, so the two numbers can differ.
        int count = 0;

        for (ServerPlayer player : targets)
            if (player instanceof ISacrificial sacrificial) {
                // The old level is read before writing so the message can show both values, for
                // example from 2 to 5.
                int oldLevel = sacrificial.cy3$getSacrificial();

                sacrificial.cy3$setSacrificial(level);
                ++count;

                // 成功
                sendSuccess(ctx, Component.m_237113_("已将 " + player.m_6302_() +
                        " 的殉葬等级从 §e" +
                        oldLevel + "§f 设置为 §e" + level), player);
            }

        // 总结信息
        if (targets.size() > 1)
        sendSuccess(ctx, Component.m_237113_("已为 §e" + targets.size() + "§f 名玩家设置殉葬等级为 §e" + level));

        // Returns the number of players actually updated, which is 0 when none of the targets
        // implement ISacrificial.
        return count;
    }

    /**
     * 增加多个玩家的殉葬等级
     */
    private int addSacrificialLevel(CommandContext<CommandSourceStack> ctx,
                                     Collection<ServerPlayer> targets,
                                     int amount) {
        int count = 0;

        for (ServerPlayer player : targets)
            if (player instanceof ISacrificial sacrificial) {
                int oldLevel = sacrificial.cy3$getSacrificial();

                sacrificial.cy3$addSacrificial(amount);
                // The new level is read back instead of being computed as oldLevel + amount, so
                // any rule applied inside cy3$addSacrificial shows up in the message.
                int newLevel = sacrificial.cy3$getSacrificial();
                ++count;

                // 成功
                sendSuccess(ctx, Component.m_237113_(
                        "已将 " + player.m_6302_() +
                                " 的殉葬等级增加 §e" + amount + "§f，从 §e" +
                                oldLevel + "§f 变为 §e" + newLevel), player);
            }

        // 总结信息
        if (targets.size() > 1)
        sendSuccess(ctx, Component.m_237113_("已为 §e" + targets.size() + "§f 名玩家增加 §e" + amount + "§f 点殉葬等级"));

        return count;
    }

    /**
     * 减少多个玩家的殉葬等级
     */
    private int removeSacrificialLevel(
            CommandContext<CommandSourceStack> ctx,
            Collection<ServerPlayer> targets,
            int amount) {
        int count = 0;

        for (ServerPlayer player : targets)
            if (player instanceof ISacrificial sacrificial) {
                int oldLevel = sacrificial.cy3$getSacrificial();

                // Clamps at zero. For example, an old level of 2 with an amount of 5 gives max(0,
                // -3) = 0.
                int newLevel = Math.max(0, oldLevel - amount);
                sacrificial.cy3$setSacrificial(newLevel);
                // The player is counted even when nothing changed. The message only treats the
                // case where the level was 0 and stays 0 as already at the minimum (old 0, amount
                // 4). A drop from 3 to 0 is still reported as a change.
                ++count;

                // 成功
                if (oldLevel != newLevel || newLevel != 0)
                    sendSuccess(ctx, Component.m_237113_(
                            "已将 " + player.m_6302_() +
                                    " 的殉葬等级减少 §e" + amount + "§f，从 §e" +
                                    oldLevel + "§f 变为 §e" + newLevel), player);
                else
                    sendSuccess(ctx, Component.m_237113_(
                            player.m_6302_() + " 的殉葬等级已达到最小值 §e0"
                    ), player);
            }

        // 总结信息
        if (targets.size() > 1)
        sendSuccess(ctx, Component.m_237113_("已为 §e" + targets.size() + "§f 名玩家减少 §e" + amount + "§f 点殉葬等级"));

        return count;
    }

    /**
     * 重置多个玩家的殉葬等级
     */
    private int resetSacrificialLevel(CommandContext<CommandSourceStack> ctx,
                                       Collection<ServerPlayer> targets) {
        int count = 0;

        for (ServerPlayer player : targets)
            if (player instanceof ISacrificial sacrificial) {
                int oldLevel = sacrificial.cy3$getSacrificial();
                // A level of 0 or below needs no reset. The player still gets a message but is not
                // counted, so count can be lower than the number of ISacrificial targets.
                if (oldLevel <= 0) {
                    // 无需重置
                    sendSuccess(ctx, Component.m_237113_(player.m_6302_() +
                            " 的殉葬等级已经是 §e0§f，无需重置"), player);

                    continue;
                }

                sacrificial.cy3$resetSacrificial();
                ++count;

                // 成功
                sendSuccess(ctx, Component.m_237113_(
                        "已重置 " + player.m_6302_() +
                                " 的殉葬等级（从 §e" + oldLevel + "§f 变为 §e0§f）"), player);
            }

        // 总结信息
        if (targets.size() > 1) sendSuccess(ctx, Component.m_237113_(
                "已重置 §e" + count + "§f/" + targets.size() + " 名玩家的殉葬等级"
        ));

        // Unlike set and add, the reset summary reports count over targets.size(), for example 2/3
        // when one of three players was already at 0.
        return count;
    }
}
