// Stand-in for Jade: registration of a plugin's server-side data providers.
package snownee.jade.api;

public interface IWailaCommonRegistration {
}
