/*
 * Read-only node holding a name, an icon and child SvipBenefit nodes, so benefits nest as a tree.
 */
package com.telterex.dealer.model;

import java.util.ArrayList;

public class SvipBenefit {

    private String name;
    private String icon;
    private ArrayList<SvipBenefit> svip_benefit;

    public ArrayList<SvipBenefit> getSvip_benefit() {
        return svip_benefit;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

}
