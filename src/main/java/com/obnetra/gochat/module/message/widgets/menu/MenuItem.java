package com.obnetra.gochat.module.message.widgets.menu;

/**
 * One entry of a FloatMenu: its text, an optional icon (-1 for none) and an optional animation
 * resource (-1 for none).
 */
public class MenuItem {
    private String item;
    private int itemResId = -1;
    private int anim = -1;

    public MenuItem() {
    }

    public MenuItem(String item, int itemResId) {
        this.item = item;
        this.itemResId = itemResId;
    }

    public MenuItem(String item, int itemResId, int anim) {
        this.item = item;
        this.itemResId = itemResId;
        this.anim = anim;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getItemResId() {
        return itemResId;
    }

    public void setItemResId(int itemResId) {
        this.itemResId = itemResId;
    }

    public int getAnim() {
        return anim;
    }

    public void setAnim(int anim) {
        this.anim = anim;
    }
}
