/*
 * Client-side checks on one shared booted host: help text of the client command, flow-tag styling
 * in tooltips and chat, the health HUD, device flushing, container screen events, trade resets
 * blocked by bookmarks, Jade tooltips, slash blade models, a quest-screen rule and maid rendering.
 * Most tests read what was drawn as strings from graphics.drawn, a buffer's drawn list or host
 * output, and compare them with exact expected lines. Several tests change static config or global
 * client fields such as the current screen or hit result, and set them back only at the end, after
 * their assertions.
 */
package org.calnono.chapterofyuusha3.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.Polarice3.Goety.common.effects.GoetyEffects;
import com.github.L_Ender.cataclysm.init.ModEffect;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import host.Host;
import icyllis.arc3d.engine.RecordingContext;
import icyllis.arc3d.granite.GraniteDevice;
import io.redspace.ironsspellbooks.gui.inscription_table.InscriptionTableMenu;
import io.redspace.ironsspellbooks.gui.inscription_table.InscriptionTableScreen;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.forge.JustEnoughItems;
import mezz.jei.gui.bookmarks.IngredientBookmark;
import mods.flammpfeil.slashblade.client.renderer.SlashBladeTEISR;
import mods.flammpfeil.slashblade.client.renderer.layers.LayerMainBlade;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import net.exmo.rough_blade.content.client.LSClientData;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import com.almostreliable.summoningrituals.altar.AltarBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import org.calnono.chapterofyuusha3.api.event.client.ContainerScreenRenderPostEvent;
import com.github.tartaricacid.touhoulittlemaid.client.renderer.entity.EntityMaidRenderer;
import com.github.tartaricacid.touhoulittlemaid.client.renderer.entity.GeckoEntityMaidRenderer;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.mega.revelationfix.RevelationFix;
import com.mega.revelationfix.client.citadel.PostEffectRegistry;
import com.mega.revelationfix.common.compat.SafeClass;
import com.mega.revelationfix.proxy.ClientProxy;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import org.calnono.chapterofyuusha3.config.armorpointspp.ArmorpointsppConfig;
import org.calnono.chapterofyuusha3.config.powerofthevoid.PowerOfTheVoidClientConfig;
import org.calnono.chapterofyuusha3.config.slashblade.SlashBladeConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import snownee.jade.overlay.WailaTickHandler;

class ClientJobsTest {
    static Host host;
    static Minecraft mc;

    @BeforeAll
    static void boot() {
        host = Host.boot(Dist.CLIENT);
        // Taken after the boot, so it is the client instance the host set up.
        mc = Minecraft.m_91087_();
    }

    @Test
    void clientCommandsAnswerTheirHelp() {
        // Without arguments the client command answers with a pointer to help; the server command
        // is checked on its first line only.
        assertEquals(List.of("CY3 模组客户端命令帮助\n使用 /cy3c help 查看可用命令"), host.command("/cy3c"));
        assertEquals(List.of("CY3 模组可用客户端命令:\n"), host.command("/cy3c help"));
        assertEquals("CY3 模组命令帮助\n使用 /cy3 help 查看可用命令", host.command("/cy3").get(0));
    }

    @Test
    void flowMarkedTooltipAndChatAreStyled() {
        GuiGraphics graphics = new GuiGraphics();
        // The stack's custom name is wrapped in flow tags; the single tooltip line expected has
        // the tags removed and the name kept.
        graphics.m_280153_(null, new ItemStack(Items.f_42412_).m_41714_(Component.m_237113_("<flow>Excalibur</flow>")), 0, 0);
        assertEquals(List.of("tooltip Excalibur"), graphics.drawn);

        int from = host.output.size();
        // A tag with an argument, as in flow:ocean, is stripped the same way, and the text around
        // it is kept.
        host.player.m_213846_(Component.m_237113_("hi <flow:ocean>maid</flow>"));
        assertEquals(List.of("hi maid"), host.output.subList(from, host.output.size()));
    }

    @Test
    void healthHudDrawsEffectSheetsOrTextAndHidesTheModsOwnHearts() {
        var player = mc.f_91074_;
        player.m_7292_(new MobEffectInstance(GoetyEffects.CURSED.get(), 200));
        // With the cursed effect on, one blit from Goety's heart sheet at uv 52,0 is expected in
        // the frame.
        List<String> frame = frame();
        assertTrue(frame.contains("blit goety:textures/gui/custom_hearts.png at 122,201 uv 52,0 9x9"), frame.toString());
        // Lines from the same sheet at uv 0,0 are the mod's own hearts, and none may appear.
        assertFalse(frame.stream().anyMatch(l -> l.contains("custom_hearts.png") && l.contains("uv 0,0")), "Goety's own hearts are off");

        player.m_21195_(GoetyEffects.CURSED.get());
        player.m_7292_(new MobEffectInstance(ModEffect.EFFECTABYSSAL_BURN.get(), 200));
        frame = frame();
        assertTrue(frame.contains("blit cataclysm:textures/gui/effect_heart.png at 122,201 uv 34,0 9x9"), frame.toString());
        assertFalse(frame.stream().anyMatch(l -> l.contains("effect_heart.png") && l.contains("uv 0,0")), "Cataclysm's own hearts are off");

        // With the threshold at 10 and the battery overlay off, the whole frame must be one red
        // text line "20" at 109,201, with no heart sprites.
        ArmorpointsppConfig.armorpointsppHealthMaxEnabled = 10;
        PowerOfTheVoidClientConfig.batteryHudOverlayEnabled = false;
        frame = frame();
        assertEquals(List.of("text 20 at 109,201 #ff1313"), frame, "hearts drawn as text once; battery HUD off");
        // Puts both settings back so later frames draw as before.
        ArmorpointsppConfig.armorpointsppHealthMaxEnabled = 100000;
        PowerOfTheVoidClientConfig.batteryHudOverlayEnabled = true;
        player.m_21195_(ModEffect.EFFECTABYSSAL_BURN.get());
    }

    /**
     * Renders the Forge GUI once at partial tick 0 into a fresh GuiGraphics and returns the lines
     * it recorded, so each call starts from an empty list.
     */
    private static List<String> frame() {
        GuiGraphics graphics = new GuiGraphics();
        new ForgeGui().m_280421_(graphics, 0.0F);
        return graphics.drawn;
    }

    @Test
    void arc3dFlushSkipsDevicesWithoutContext() {
        // Both devices share one context; only the live one has work (3), and the tracked list
        // also holds the discarded device and a null entry.
        RecordingContext context = new RecordingContext();
        GraniteDevice live = new GraniteDevice(context);
        GraniteDevice dropped = new GraniteDevice(context);
        live.pendingWork = 3;
        dropped.discard();
        context.trackedDevices.addAll(java.util.Arrays.asList(live, dropped, null));
        context.flushTrackedDevices();
        dropped.flushPendingWork();
        // 3 flushed tasks means the discarded device and the null entry added nothing, and
        // flushing the discarded device directly added nothing either.
        assertEquals(3, context.flushedTasks);
    }

    @Test
    void containerScreenFramePostsRenderEvent() {
        List<Object> seen = new ArrayList<>();
        // Registered on the global event bus and never removed, so it keeps collecting during
        // later tests too.
        Consumer<ContainerScreenRenderPostEvent> listener = e -> seen.add(e.getContainerScreen());
        MinecraftForge.EVENT_BUS.addListener(listener);
        InscriptionTableScreen screen = new InscriptionTableScreen(new InscriptionTableMenu(1, mc.f_91074_.m_150109_()), mc.f_91074_.m_150109_(), Component.m_237113_("t"));
        screen.m_88315_(new GuiGraphics(), 4, 5, 0.0F);
        // One render call must post exactly one event, carrying this screen.
        assertEquals(List.of(screen), seen);
    }

    @Test
    void retrainingResetIsRefusedWhileAnOfferIsBookmarked() {
        ItemStack bow = new ItemStack(Items.f_42411_);
        // The bookmarked bow matches the result of the single offer below, which sells 3 bows for
        // one item.
        IngredientBookmark<ItemStack> bookmark = new IngredientBookmark<>(typed(bow));
        assertTrue(JustEnoughItems.BOOKMARKS.add(bookmark));
        MerchantOffers offers = new MerchantOffers();
        offers.add(new MerchantOffer(new ItemStack(Items.f_42412_), new ItemStack(Items.f_42411_, 3), 12, 1, 0.05F));
        // The merchant screen holding these offers is made the current screen before the reset
        // message is sent.
        mc.f_91080_ = new MerchantScreen(new MerchantMenu(2, offers), mc.f_91074_.m_150109_(), Component.m_237113_("Villager"));

        int from = host.output.size();
        new com.mrbysco.retraining.platform.ForgePlatformHelper().sendResetTradesMessage();
        // While the bookmark exists, the refusal message is printed and the offer stays; once it
        // is removed, the same call empties the offers.
        assertEquals(List.of("无法重置交易：有收藏物品存在"), host.output.subList(from, host.output.size()));
        assertEquals(1, offers.size());

        JustEnoughItems.BOOKMARKS.remove(bookmark);
        new com.mrbysco.retraining.platform.ForgePlatformHelper().sendResetTradesMessage();
        assertTrue(offers.isEmpty());
        mc.f_91080_ = null;
    }

    /**
     * Minimal typed ingredient wrapping the given stack so it can back a bookmark.
     */
    private static ITypedIngredient<ItemStack> typed(ItemStack stack) {
        return new ITypedIngredient<>() {
            public IIngredientType<ItemStack> getType() {
                return VanillaTypes.ITEM_STACK;
            }

            public ItemStack getIngredient() {
                return stack;
            }
        };
    }

    @Test
    void jadeShowsArmorToughnessAndAltarProtection() {
        // The attribute's base is set to 4, and the second tooltip line is expected to show it for
        // the player being looked at.
        host.player.m_21051_(Attributes.f_22285_).m_22100_(4.0);
        mc.f_91077_ = new EntityHitResult(host.player);
        WailaTickHandler.instance().tickClient();
        assertEquals("Armor Toughness: 4.0", WailaTickHandler.instance().tooltip.get(1).getString());

        BlockPos pos = new BlockPos(3, 64, 3);
        // The altar block and a plain block entity share one position; the tooltip's first line
        // follows the entity's persistent data.
        mc.f_91073_.m_7731_(pos, new AltarBlock(2.0F).m_49966_(), 3);
        BlockEntity altar = new BlockEntity(pos) {};
        mc.f_91073_.m_151523_(altar);
        mc.f_91077_ = new BlockHitResult(Vec3.f_82478_, pos);
        WailaTickHandler.instance().tickClient();
        assertEquals("Altar: protected from breaking", WailaTickHandler.instance().tooltip.get(0).getString());
        // Setting permission_to_damage to true changes the first line from protected to protection
        // off.
        altar.getPersistentData().m_128379_("permission_to_damage", true);
        WailaTickHandler.instance().tickClient();
        assertEquals("Altar: protection off", WailaTickHandler.instance().tooltip.get(0).getString());
        mc.f_91077_ = null;
    }

    @Test
    void slashBladeUsesDefaultModelAndTextureWhenCustomModelsAreOff() {
        ItemStack blade = new ItemStack(new ItemSlashBlade(new Item.Properties()));
        CompoundTag state = new CompoundTag();
        state.m_128359_("ModelName", "custom:blade_model");
        state.m_128359_("TextureName", "custom:blade_tex");
        blade.m_41784_().m_128365_("bladeState", state);
        mc.f_91074_.m_8061_(net.minecraft.world.entity.EquipmentSlot.MAINHAND, blade);

        // The custom model and texture names from the blade state are used while custom models are
        // on.
        assertEquals(List.of("custom:blade_model(custom:blade_tex)", "custom:blade_model(custom:blade_tex)"), drawBlade(blade));
        SlashBladeConfig.enableCustomModel = false;
        // With custom models off, both render paths fall back to the default blade.obj and
        // blade.png.
        assertEquals(List.of("slashblade:model/blade.obj(slashblade:model/blade.png)", "slashblade:model/blade.obj(slashblade:model/blade.png)"), drawBlade(blade));
        SlashBladeConfig.enableCustomModel = true;
    }

    private static List<String> drawBlade(ItemStack blade) {
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        // Both render paths draw into the same buffer, so drawn holds the standby layer's line
        // first, then the item renderer's.
        LayerMainBlade.renderStandbyBlade(blade, buffer, 0xF000F0);
        new SlashBladeTEISR().m_108829_(blade, true, buffer, 0xF000F0);
        List<String> models = new ArrayList<>();
        // Keeps the text after "blade " up to and including the first ')'; e.g. "blade
        // custom:blade_model(custom:blade_tex)…" becomes "custom:blade_model(custom:blade_tex)".
        // Each drawn line must start with "blade " and contain ')'.
        buffer.drawn.forEach(l -> models.add(l.substring("blade ".length(), l.indexOf(')') + 1)));
        // The two paths must agree before the models are compared with the expected list.
        assertEquals(models.get(0), models.get(1));
        return models;
    }

    @Test
    void roughBladeModelShowsWhileTheQuestBookIsOpen() {
        // The toggle hides the model, yet while the quest screen is open isHideModel reports
        // false; toggling again at the end undoes the first toggle.
        LSClientData.toggleHideModel();
        assertTrue(LSClientData.isHideModel());
        mc.f_91080_ = new QuestScreen();
        assertFalse(LSClientData.isHideModel());
        mc.f_91080_ = null;
        LSClientData.toggleHideModel();
    }

    @Test
    void maidFrameDrawsTheOdamaneHaloAndTheFlowStyledNameTag() {
        // The maid is owned by the player, named with flow tags, and the owner wears the crown in
        // the head slot.
        EntityMaid maid = new EntityMaid(new EntityType<>(EntityMaid::new, 0.6F, 1.5F), host.player.m_9236_());
        maid.m_21816_(host.player.m_20148_());
        maid.m_6593_(Component.m_237113_("<flow>Sakuya</flow>"));
        host.player.m_8061_(EquipmentSlot.HEAD, new ItemStack(RevelationFix.ODAMANE.get()));
        EntityMaidRenderer renderer = new EntityMaidRenderer(new EntityRendererProvider.Context());
        GeckoEntityMaidRenderer<Mob> gecko = new GeckoEntityMaidRenderer<>(new EntityRendererProvider.Context());
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();

        renderer.m_7392_(maid, 0.0F, 0.0F, new PoseStack(), buffers, 0xF000F0);
        // 120 lines with the revelationfix cutout type are expected for the halo, and the last
        // line is the name tag with the tags stripped.
        assertEquals(120, buffers.drawn.stream().filter(l -> l.startsWith("entity_cutout_no_cull(revelationfix:")).count());
        assertEquals("name tag Sakuya", buffers.drawn.get(buffers.drawn.size() - 1));
        // A second render with the shader-pack flag on must leave the shader colour at 1,1,1,1.
        SafeClass.shaderPackInUse = true;
        renderer.m_7392_(maid, 0.0F, 0.0F, new PoseStack(), buffers, 0xF000F0);
        SafeClass.shaderPackInUse = false;
        assertArrayEquals(new float[]{1, 1, 1, 1}, RenderSystem.shaderColor, "the shader pack halo resets the colour");

        // At a quarter of max health, the gecko renderer draws 120 odamane lines and queues
        // ODAMANE_SHADER exactly once.
        maid.m_21153_(maid.m_21233_() / 4);
        buffers.drawn.clear();
        gecko.m_7392_(maid, 0.0F, 0.0F, new PoseStack(), buffers, 0xF000F0);
        assertEquals(120, buffers.drawn.stream().filter(l -> l.startsWith("odamane(revelationfix:")).count());
        assertEquals(List.of(ClientProxy.ODAMANE_SHADER), PostEffectRegistry.nextTick);

        // An ownerless maid at the same health is still drawn, but with no crown lines.
        EntityMaid stray = new EntityMaid(new EntityType<>(EntityMaid::new, 0.6F, 1.5F), host.player.m_9236_());
        stray.m_21153_(stray.m_21233_() / 4);
        buffers.drawn.clear();
        gecko.m_7392_(stray, 0.0F, 0.0F, new PoseStack(), buffers, 0xF000F0);
        assertTrue(buffers.drawn.stream().anyMatch(l -> l.startsWith("entity_cutout_no_cull(touhou_little_maid:")), "an ownerless maid is drawn");
        assertTrue(buffers.drawn.stream().noneMatch(l -> l.startsWith("odamane(")), "without the crown");
        host.player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
    }
}
