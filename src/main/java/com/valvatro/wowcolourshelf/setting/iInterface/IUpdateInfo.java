/*
 * Callback through which a version-info request reports success or failure.
 */
package com.valvatro.wowcolourshelf.setting.iInterface;

public interface IUpdateInfo {
  void updateInfoRes(boolean isSuc);
}
