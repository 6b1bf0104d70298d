// Stand-in for Celestial Artifacts: one behaviour part of a modular curio.
package com.xiaoyue.celestial_artifacts.content.core.modular;

public interface IFacet {
}
