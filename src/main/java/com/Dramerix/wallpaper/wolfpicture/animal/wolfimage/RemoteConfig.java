/*
 * Plain data holder pairing a long with an AdConfig, with no behavior of its own.
 */
package com.Dramerix.wallpaper.wolfpicture.animal.wolfimage;

public class RemoteConfig
{
    public long sadly;
    public AdConfig penthouse;
}
