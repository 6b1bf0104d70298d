// Host stand-in (the start): loads the mods, prints what each registered, then runs typed commands until end of input.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistry;

public final class Main {
    public static void main(String[] args) throws Exception {
        Dist dist = java.util.Arrays.asList(args).contains("--client") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        Host host = Host.boot(dist);
        for (ModContainer mod : ModList.get().getMods()) {
            Map<String, Integer> counts = new TreeMap<>();
            for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
                for (ResourceLocation id : registry.getKeys()) {
                    if (id.m_135827_().equals(mod.getModId())) {
                        counts.merge(registry.getRegistryKey().m_135782_().m_135815_(), 1, Integer::sum);
                    }
                }
            }
            System.out.println("Loaded mod " + mod.getModId() + ": " + counts);
        }
        System.out.println("Server started (" + dist + "), playing as operator " + host.player.m_6302_() + ". Type commands; end of input stops.");
        host.echo = System.out::println;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println("> " + line.trim());
                host.command(line.trim());
            }
        }
    }
}
