/*
 * Public-field holder for update notes, current version and download URL.
 */
package com.valvatro.wowcolourshelf.setting.bean;

public class VersionInfo {
    public String updateInfo;
    public String currentVersion;
    public String downloadUrl;
}
