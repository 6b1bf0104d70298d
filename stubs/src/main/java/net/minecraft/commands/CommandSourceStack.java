// Stand-in for Minecraft 1.20.1: who runs a command, and where its answers go.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.ChatFormatting;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    public static final SimpleCommandExceptionType f_81286_ = new SimpleCommandExceptionType(Component.m_237115_("permissions.requires.player"));
    private final Entity entity;
    private final int permissionLevel;

    public CommandSourceStack(Entity entity, int permissionLevel) {
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public ServerPlayer m_230896_() {
        return entity instanceof ServerPlayer player ? player : null;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) {
            return player;
        }
        throw f_81286_.create();
    }

    public ServerLevel m_81372_() {
        return (ServerLevel) entity.m_9236_();
    }

    public MinecraftServer m_81377_() {
        return entity.m_20194_();
    }

    public RegistryAccess m_5894_() {
        return RegistryAccess.INSTANCE;
    }

    /**
     * broadcastToOps is ignored and the message goes to the entity regardless, unlike Minecraft,
     * which can skip silent sources and also tells operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        entity.m_213846_(message.get());
    }

    public void m_243053_(Component message) {
        entity.m_213846_(Component.m_237119_().m_7220_(message).m_130940_(ChatFormatting.RED));
    }
}
