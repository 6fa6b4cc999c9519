package com.lsyandroiddc.cqgctsalloy.uu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.layout.TabPagerLayoutBinding;
import app.tracking.ContainerTitleBindingImpl;
import app.wifi.databinding.WifiDialogConnectingBinding;
import app.wifi.databinding.WifiDialogInputPasswordBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_WRH = 1;

  private static final int LAYOUT_OPENACTIVITYCONTAINERTITLE = 2;

  private static final int LAYOUT_WIFIDIALOGINPUTPASSWORD = 3;

  private static final int LAYOUT_WIFIDIALOGCONNECTING = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wrh, LAYOUT_WRH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_activity_container_title, LAYOUT_OPENACTIVITYCONTAINERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_dialog_input_password, LAYOUT_WIFIDIALOGINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_dialog_connecting, LAYOUT_WIFIDIALOGCONNECTING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WRH: {
          if ("layout/wrh_0".equals(tag)) {
            return new TabPagerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wrh is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENACTIVITYCONTAINERTITLE: {
          if ("layout/open_activity_container_title_0".equals(tag)) {
            return new ContainerTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for open_activity_container_title is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIDIALOGINPUTPASSWORD: {
          if ("layout/wifi_dialog_input_password_0".equals(tag)) {
            return new WifiDialogInputPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_dialog_input_password is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIDIALOGCONNECTING: {
          if ("layout/wifi_dialog_connecting_0".equals(tag)) {
            return new WifiDialogConnectingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_dialog_connecting is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of these layouts is a merge layout, so none binds several roots.
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to layout resource ids.
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/wrh_0", R.layout.wrh);
      sKeys.put("layout/open_activity_container_title_0", R.layout.open_activity_container_title);
      sKeys.put("layout/wifi_dialog_input_password_0", R.layout.wifi_dialog_input_password);
      sKeys.put("layout/wifi_dialog_connecting_0", R.layout.wifi_dialog_connecting);
    }
  }
}
