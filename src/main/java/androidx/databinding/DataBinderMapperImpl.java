/*
 * Registers one other generated binder mapper with the merged data-binding mapper, in the
 * constructor.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new moguyun.shipin.android.DataBinderMapperImpl());
  }
}
