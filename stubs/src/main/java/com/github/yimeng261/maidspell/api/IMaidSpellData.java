// Stand-in for Maid Spell (TLM add-on): a maid's casting state for one spell mod.
package com.github.yimeng261.maidspell.api;

public interface IMaidSpellData {
}
