/*
 * Holds one part-time job listing as six string fields with getters only. The class itself never
 * assigns the fields, so each getter returns null until something writes them directly.
 */
package com.example.zhuanka.entity;

/**
 * 兼职信息
 */
public class JzEntity {
    private String id;
    private String title;
    private String location;
    private String treatment;
    private String pTime_type;
    private String add_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public String getTreatment() {
        return treatment;
    }

    public String getpTime_type() {
        return pTime_type;
    }

    public String getAdd_time() {
        return add_time;
    }
}
