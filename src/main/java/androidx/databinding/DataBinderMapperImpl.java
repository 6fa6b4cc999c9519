package androidx.databinding;

/**
 * The app-level mapper: the app module's mapper first, then each module's. The modules are named
 * rather than referenced, because a module joins the build only once its classes compile; a name
 * that is not in the build is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.lsyandroiddc.cqgctsalloy.uu.DataBinderMapperImpl");
    addMapper("com.mc.cpyr.lib_common.DataBinderMapperImpl");
    addMapper("com.mc.cpyr.module_lottery.DataBinderMapperImpl");
    addMapper("com.mc.cpyr.module_mirorio.DataBinderMapperImpl");
    addMapper("com.mc.cpyr.module_phrase.DataBinderMapperImpl");
    addMapper("com.mc.cpyr.wxsdk.DataBinderMapperImpl");
    addMapper("com.tz.dln.h5play.DataBinderMapperImpl");
    addMapper("com.tz.gg.appproxy.DataBinderMapperImpl");
    addMapper("com.tz.gg.kits.DataBinderMapperImpl");
    addMapper("com.tz.gg.pipe.DataBinderMapperImpl");
    addMapper("com.tz.gg.zz.nfs.DataBinderMapperImpl");
    addMapper("com.vellafen.gallery.DataBinderMapperImpl");
    addMapper("com.vellafen.module.cleanup.DataBinderMapperImpl");
    addMapper("com.vellafen.module.wifi.DataBinderMapperImpl");
    addMapper("com.vellafen.moduleclean.DataBinderMapperImpl");
    addMapper("com.vellafen.vest.blue36wifi.DataBinderMapperImpl");
  }
}
