/*
 * Root of one parsed ad-server reply: app details, popup house ads, trending apps and flags. Each
 * part stays null when its JSON key is absent. AdsApiActivity's fetch builds one instance and
 * stores it as the only entry of callforwardAppUtils.appManageArrayList, from which readers take
 * it with get(0).
 */
package com.example.howtocallforward.callforwardtrendingapp;

import java.util.ArrayList;

public class AppManage {

    private App_Details App_Details;
    private ArrayList<Popup_Ads> Popup_Ads;
    private ArrayList<Trending_Apps> Trending_Apps;
    private Flags Flags;

    public App_Details getApp_Details() {
        return App_Details;
    }

    public void setApp_Details(App_Details App_Details) {
        this.App_Details = App_Details;
    }

    public ArrayList<Popup_Ads> getPopup_Ads() {
        return Popup_Ads;
    }

    public void setPopup_Ads(ArrayList<Popup_Ads> Popup_Ads) {
        this.Popup_Ads = Popup_Ads;
    }

    public ArrayList<Trending_Apps> getTrending_Apps() {
        return Trending_Apps;
    }

    public void setTrending_Apps(ArrayList<Trending_Apps> Trending_Apps) {
        this.Trending_Apps = Trending_Apps;
    }

    public Flags getFlags() {
        return Flags;
    }

    public void setFlags(Flags Flags) {
        this.Flags = Flags;
    }

}
