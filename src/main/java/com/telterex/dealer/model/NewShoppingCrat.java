/*
 * Splits a shopping cart into three CartList groups named pmd, abroad and invalid, and implements
 * Serializable so it can be written with Java serialization.
 */
package com.telterex.dealer.model;

import java.io.Serializable;

public class NewShoppingCrat implements Serializable {

    /**
     * Serializing succeeds only if each non-null CartList and everything it holds is serializable
     * at runtime; otherwise writeObject throws NotSerializableException.
     */
    private ShoppingCartList.CartList pmd_list;
    private ShoppingCartList.CartList abroad_list;
    private ShoppingCartList.CartList invalid_list;

    public ShoppingCartList.CartList getPmd_list() {
        return pmd_list;
    }

    public void setPmd_list(ShoppingCartList.CartList pmd_list) {
        this.pmd_list = pmd_list;
    }

    public ShoppingCartList.CartList getAbroad_list() {
        return abroad_list;
    }

    public void setAbroad_list(ShoppingCartList.CartList abroad_list) {
        this.abroad_list = abroad_list;
    }

    public ShoppingCartList.CartList getInvalid_list() {
        return invalid_list;
    }

    public void setInvalid_list(ShoppingCartList.CartList invalid_list) {
        this.invalid_list = invalid_list;
    }

}
