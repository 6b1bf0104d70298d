// Stand-in for Jade: the plugin options a provider may read.
package snownee.jade.api.config;

public interface IPluginConfig {
}
