/*
 * Holds one task as six string fields with getters only. The class itself never assigns the
 * fields, so each getter returns null until something writes them directly.
 */
package com.example.zhuanka.entity;

/**
 * 赚咖任务
 */
public class ZkEntity {
    private String id;
    private String title;
    private String residue;
    private String money;
    private String type;
    private String type_str;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getResidue() {
        return residue;
    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public String getType_str() {
        return type_str;
    }
}
