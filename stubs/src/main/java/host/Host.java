// Host stand-in (the Forge loader and the game): finds the mods, builds them, fires the lifecycle and runs a small server.
package host;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.Type;

/**
 * Loads every mod once, on the calling thread, in a fixed order: vanilla classes, mod construction
 * from each mods.toml, registry, attribute and config events, then setup, with each mod's queued
 * work run right after its setup event, and last one server with an operator player named Dev.
 * Forge dispatches setup events to mods in parallel, and a real game runs the server and client.
 */
public final class Host {
    private static final Type MOD = Type.getType(Mod.class);
    private static final Type SUBSCRIBER = Type.getType(Mod.EventBusSubscriber.class);
    private static Host instance;

    public final Dist dist;
    public final List<String> output = new ArrayList<>();
    public Consumer<String> echo = line -> {};
    public MinecraftServer server;
    public ServerPlayer player;

    private Host(Dist dist) {
        this.dist = dist;
    }

    public static Host get() {
        return instance;
    }

    public static synchronized Host boot(Dist dist) {
        if (instance == null) {
            MixinService.bootstrap(dist == Dist.CLIENT);
            instance = new Host(dist);
            instance.load();
            MixinService.verify();
        }
        return instance;
    }

    private void load() {
        List.of(Items.class, Blocks.class, Enchantments.class, Attributes.class, MobEffects.class, DamageTypes.class,
                EntityType.class, CreativeModeTabs.class).forEach(Host::init);
        try {
            for (URL toml : Collections.list(Host.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                String url = toml.toString();
                ModFileScanData scan = Scan.scan(new URL(url.substring(0, url.length() - "META-INF/mods.toml".length())));
                ModList.get().getAllScanData().add(scan);
                try (Reader reader = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
                    List<Config> mods = new TomlParser().parse(reader).get("mods");
                    for (Config mod : mods) {
                        construct(mod.get("modId"), scan);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (ForgeRegistry<?> registry : new ArrayList<>(ForgeRegistry.all())) {
            postModEvent(new RegisterEvent(registry));
        }
        List<EntityType<? extends LivingEntity>> living = new ArrayList<>();
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES) {
            if (type != EntityType.f_20461_ && type != EntityType.f_20548_) {
                @SuppressWarnings("unchecked")
                EntityType<? extends LivingEntity> livingType = (EntityType<? extends LivingEntity>) type;
                living.add(livingType);
            }
        }
        postModEvent(new EntityAttributeModificationEvent(living));
        loadConfigs(false);
        dispatch(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            postModEvent(new EntityRenderersEvent.RegisterLayerDefinitions());
            ModList.get().getMods().forEach(mod -> mod.getEventBus().post(new RegisterGuiOverlaysEvent(mod.getModId())));
            dispatch(new FMLClientSetupEvent());
        }
        for (CreativeModeTab tab : ForgeRegistry.of(Registries.f_279569_)) {
            tab.m_269498_(null);
        }
        server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_(), RegistryAccess.INSTANCE::m_254861_));
        if (dist == Dist.CLIENT) {
            Minecraft.m_91087_().f_91073_ = new ClientLevel();
        }
        player = join("Dev", true);
        if (dist == Dist.CLIENT) {
            ClientCommandHandler.mergeServerCommands(RegistryAccess.INSTANCE::m_254861_);
        }
    }

    public ServerPlayer join(String name, boolean operator) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name);
        if (operator) {
            server.op(profile);
        }
        if (dist == Dist.CLIENT && Minecraft.m_91087_().f_91074_ == null) {
            Minecraft.m_91087_().f_91074_ = new LocalPlayer(Minecraft.m_91087_().f_91073_, profile);
        }
        return server.m_6846_().join(profile);
    }

    public boolean isLocalClient(ServerPlayer target) {
        return dist == Dist.CLIENT && Minecraft.m_91087_().f_91074_.m_20148_().equals(target.m_20148_());
    }

    public void loadConfigs(boolean reload) {
        for (ModContainer mod : ModList.get().getMods()) {
            for (ModConfig config : mod.getConfigs()) {
                if (config.getType() != ModConfig.Type.CLIENT || dist == Dist.CLIENT) {
                    ((ForgeConfigSpec) config.getSpec()).load(FMLPaths.CONFIGDIR.get().resolve(config.getFileName()));
                    mod.getEventBus().post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
                }
            }
        }
    }

    private static void init(Class<?> clazz) {
        try {
            Class.forName(clazz.getName(), true, clazz.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void construct(String modId, ModFileScanData scan) {
        FMLModContainer container = new FMLModContainer(modId);
        ModList.get().getMods().add(container);
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(container);
        FMLJavaModLoadingContext.set(context);
        try {
            for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
                if (data.annotationType().equals(MOD) && modId.equals(data.annotationData().get("value"))) {
                    Class<?> clazz = Class.forName(data.memberName());
                    Constructor<?> ctor = clazz.getDeclaredConstructors()[0];
                    ctor.setAccessible(true);
                    container.setMod(ctor.getParameterCount() == 1 ? ctor.newInstance(context) : ctor.newInstance());
                }
            }
            for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
                if (!data.annotationType().equals(SUBSCRIBER)) {
                    continue;
                }
                Map<String, Object> values = data.annotationData();
                Object owner = values.getOrDefault("modid", modId);
                @SuppressWarnings("unchecked")
                List<String> dists = (List<String>) values.getOrDefault("value", List.of("CLIENT", "DEDICATED_SERVER"));
                if (owner.equals(modId) && dists.contains(dist.name())) {
                    Class<?> clazz = Class.forName(data.memberName());
                    ("MOD".equals(values.get("bus")) ? container.getEventBus() : MinecraftForge.EVENT_BUS).register(clazz);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to build mod " + modId, e);
        } finally {
            FMLJavaModLoadingContext.set(null);
        }
    }

    public void postModEvent(Event event) {
        for (ModContainer mod : ModList.get().getMods()) {
            mod.getEventBus().post(event);
        }
    }

    private void dispatch(ParallelDispatchEvent event) {
        postModEvent(event);
        event.runQueuedWork();
    }

    public void buildTabContents(CreativeModeTab tab, CreativeModeTab.Output output) {
        ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, ForgeRegistry.of(Registries.f_279569_).getKey(tab));
        postModEvent(new BuildCreativeModeTabContentsEvent(tab, key, output));
    }

    public void receive(Player to, Component message) {
        // Chat is never sent over a connection. Each message is recorded in output and echoed. The
        // client chat event, which may cancel or rewrite it, fires only when the recipient is the
        // local client.
        if (to instanceof ServerPlayer target && isLocalClient(target)) {
            ClientChatReceivedEvent event = new ClientChatReceivedEvent(message);
            if (MinecraftForge.EVENT_BUS.post(event)) {
                return;
            }
            message = event.getMessage();
        }
        String text = message.getString();
        output.add(text);
        echo.accept(text);
    }

    /**
     * Runs the command on the calling thread, trying client commands first on a client, and
     * returns only the chat lines it produced: if output grows from 3 lines to 5, the last 2 come
     * back.
     */
    public List<String> command(String command) {
        int from = output.size();
        if (dist == Dist.CLIENT && ClientCommandHandler.runCommand(command.startsWith("/") ? command.substring(1) : command)) {
            return new ArrayList<>(output.subList(from, output.size()));
        }
        CommandSourceStack source = player.m_20203_();
        server.m_129892_().m_230957_(source, command);
        return new ArrayList<>(output.subList(from, output.size()));
    }

    public CommandDispatcher<CommandSourceStack> dispatcher() {
        return server.m_129892_().m_82094_();
    }
}
