/*
 * Same curio as ExcessiveTreatment. The only difference is that its getValue override reads the
 * attribute amount from a separate CuriosConfig entry.
 */
package org.calnono.chapterofyuusha3.comm.compat.curios.item;

import org.calnono.chapterofyuusha3.config.core.CuriosConfig;

/**
 * 过量治疗：同神话过量治疗，数值取自己的配置
 */
public class CY3$ExcessiveTreatment extends ExcessiveTreatment {
    public CY3$ExcessiveTreatment(String name) {
        super(name);
    }

    @Override
    protected double getValue() {
        return CuriosConfig.CY3$ExcessiveTreatment.value;
    }
}
