/*
 * Maps layout resource ids and root view tags to binding classes. A static block builds three
 * lookups from two parallel arrays: resource id to a 1-based index, tag string to resource id, and
 * variable id to name. getDataBinder checks the root view's tag against the layout's expected tag
 * and then picks the binding class by index; getLayoutId goes the other way, from a tag. The
 * arrays, the lookups and the switch all rely on the same order.
 */
package moguyun.shipin.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The order defines each layout's index. Entry i gets localized id i + 1, which must match both
   * the case number in getDataBinder and the name at the same position in LAYOUT_NAMES.
   */
  private static final int[] LAYOUT_IDS = {
      R.layout.activitiy_video_editing,
      R.layout.activity_album_details,
      R.layout.activity_album_list,
      R.layout.activity_album_manage,
      R.layout.activity_enter_password,
      R.layout.activity_forgot_password,
      R.layout.activity_home,
      R.layout.activity_picture_edit,
      R.layout.activity_select,
      R.layout.activity_set_security,
      R.layout.activity_shot_result,
      R.layout.base,
      R.layout.dialog_album_edit,
      R.layout.dialog_delete,
      R.layout.dialog_rename,
      R.layout.fragment_album,
      R.layout.fragment_album_management,
      R.layout.fragment_edit,
      R.layout.fragment_edit_pic_crop,
      R.layout.fragment_edit_pic_filter,
      R.layout.fragment_edit_pic_free_splicing,
      R.layout.fragment_edit_pic_graffiti,
      R.layout.fragment_edit_pic_sticker,
      R.layout.fragment_edit_pic_text,
      R.layout.fragment_edit_video_background,
      R.layout.fragment_edit_video_cropping,
      R.layout.fragment_edit_video_rotate,
      R.layout.fragment_edit_video_soundtrack,
      R.layout.fragment_edit_video_speed,
      R.layout.fragment_edit_video_splicing,
      R.layout.item_album_add,
      R.layout.item_album_content,
      R.layout.item_album_edit,
      R.layout.item_color,
      R.layout.item_edit,
      R.layout.item_edit_pic_cut,
      R.layout.item_edit_pic_sticker,
      R.layout.item_edit_video_sountrack,
      R.layout.item_edit_video_splice,
      R.layout.item_select_bottom,
      R.layout.item_select_head,
      R.layout.item_select_picture,
      R.layout.item_select_video,
      R.layout.item_shot_filter,
  };

  /**
   * Must list the same layouts in the same order as LAYOUT_IDS. A name out of step would make the
   * tag check in getDataBinder compare against the wrong layout.
   */
  private static final String[] LAYOUT_NAMES = {
      "activitiy_video_editing",
      "activity_album_details",
      "activity_album_list",
      "activity_album_manage",
      "activity_enter_password",
      "activity_forgot_password",
      "activity_home",
      "activity_picture_edit",
      "activity_select",
      "activity_set_security",
      "activity_shot_result",
      "base",
      "dialog_album_edit",
      "dialog_delete",
      "dialog_rename",
      "fragment_album",
      "fragment_album_management",
      "fragment_edit",
      "fragment_edit_pic_crop",
      "fragment_edit_pic_filter",
      "fragment_edit_pic_free_splicing",
      "fragment_edit_pic_graffiti",
      "fragment_edit_pic_sticker",
      "fragment_edit_pic_text",
      "fragment_edit_video_background",
      "fragment_edit_video_cropping",
      "fragment_edit_video_rotate",
      "fragment_edit_video_soundtrack",
      "fragment_edit_video_speed",
      "fragment_edit_video_splicing",
      "item_album_add",
      "item_album_content",
      "item_album_edit",
      "item_color",
      "item_edit",
      "item_edit_pic_cut",
      "item_edit_pic_sticker",
      "item_edit_video_sountrack",
      "item_edit_video_splice",
      "item_select_bottom",
      "item_select_head",
      "item_select_picture",
      "item_select_video",
      "item_shot_filter",
  };

  /**
   * Maps a resource id to a 1-based index. SparseIntArray returns 0 for a missing key, so 0 means
   * an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(LAYOUT_IDS.length);

  /**
   * Maps an expected root tag, such as layout/dialog_delete_0, to its resource id; getLayoutId
   * reads it.
   */
  private static final HashMap<String, Integer> LAYOUT_TAG_LOOKUP = new HashMap<>(LAYOUT_IDS.length);

  /**
   * Capacity 5 matches the five BR ids put in below.
   */
  private static final SparseArray<String> BR_LOOKUP = new SparseArray<>(5);

  static {
    // Runs once when the class loads, before any lookup is read.
    for (int i = 0; i < LAYOUT_IDS.length; i++) {
      // Adding 1 keeps every real index above 0, the SparseIntArray default. For example,
      // item_edit_pic_sticker at array position 36 becomes 37.
      INTERNAL_LAYOUT_ID_LOOKUP.put(LAYOUT_IDS[i], i + 1);
      // Each tag ends in _0, the same form that getDataBinder checks.
      LAYOUT_TAG_LOOKUP.put("layout/" + LAYOUT_NAMES[i] + "_0", LAYOUT_IDS[i]);
    }
    BR_LOOKUP.put(BR._all, "_all");
    BR_LOOKUP.put(BR.clickListener, "clickListener");
    BR_LOOKUP.put(BR.text, "text");
    BR_LOOKUP.put(BR.item, "item");
    BR_LOOKUP.put(BR.media, "media");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids read back as 0, so this mapper returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    // A root without a tag cannot be matched to a layout, so this throws instead of returning
    // null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    String name = LAYOUT_NAMES[localizedLayoutId - 1];
    // The tag must equal layout/<name>_0 exactly. For example, the id for item_edit_pic_sticker
    // gives index 37, name item_edit_pic_sticker and expected tag layout/item_edit_pic_sticker_0.
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    // Each case number is the index from INTERNAL_LAYOUT_ID_LOOKUP. Case 37 builds
    // ItemEditPicStickerBindingImpl, which reads its three tagged views from this root.
    switch (localizedLayoutId) {
      case 1: return new ActivitiyVideoEditingBindingImpl(component, view);
      case 2: return new ActivityAlbumDetailsBindingImpl(component, view);
      case 3: return new ActivityAlbumListBindingImpl(component, view);
      case 4: return new ActivityAlbumManageBindingImpl(component, view);
      case 5: return new ActivityEnterPasswordBindingImpl(component, view);
      case 6: return new ActivityForgotPasswordBindingImpl(component, view);
      case 7: return new ActivityHomeBindingImpl(component, view);
      case 8: return new ActivityPictureEditBindingImpl(component, view);
      case 9: return new ActivitySelectBindingImpl(component, view);
      case 10: return new ActivitySetSecurityBindingImpl(component, view);
      case 11: return new ActivityShotResultBindingImpl(component, view);
      case 12: return new BaseBindingImpl(component, view);
      case 13: return new DialogAlbumEditBindingImpl(component, view);
      case 14: return new DialogDeleteBindingImpl(component, view);
      case 15: return new DialogRenameBindingImpl(component, view);
      case 16: return new FragmentAlbumBindingImpl(component, view);
      case 17: return new FragmentAlbumManagementBindingImpl(component, view);
      case 18: return new FragmentEditBindingImpl(component, view);
      case 19: return new FragmentEditPicCropBindingImpl(component, view);
      case 20: return new FragmentEditPicFilterBindingImpl(component, view);
      case 21: return new FragmentEditPicFreeSplicingBindingImpl(component, view);
      case 22: return new FragmentEditPicGraffitiBindingImpl(component, view);
      case 23: return new FragmentEditPicStickerBindingImpl(component, view);
      case 24: return new FragmentEditPicTextBindingImpl(component, view);
      case 25: return new FragmentEditVideoBackgroundBindingImpl(component, view);
      case 26: return new FragmentEditVideoCroppingBindingImpl(component, view);
      case 27: return new FragmentEditVideoRotateBindingImpl(component, view);
      case 28: return new FragmentEditVideoSoundtrackBindingImpl(component, view);
      case 29: return new FragmentEditVideoSpeedBindingImpl(component, view);
      case 30: return new FragmentEditVideoSplicingBindingImpl(component, view);
      case 31: return new ItemAlbumAddBindingImpl(component, view);
      case 32: return new ItemAlbumContentBindingImpl(component, view);
      case 33: return new ItemAlbumEditBindingImpl(component, view);
      case 34: return new ItemColorBindingImpl(component, view);
      case 35: return new ItemEditBindingImpl(component, view);
      case 36: return new ItemEditPicCutBindingImpl(component, view);
      case 37: return new ItemEditPicStickerBindingImpl(component, view);
      case 38: return new ItemEditVideoSountrackBindingImpl(component, view);
      case 39: return new ItemEditVideoSpliceBindingImpl(component, view);
      case 40: return new ItemSelectBottomBindingImpl(component, view);
      case 41: return new ItemSelectHeadBindingImpl(component, view);
      case 42: return new ItemSelectPictureBindingImpl(component, view);
      case 43: return new ItemSelectVideoBindingImpl(component, view);
      case 44: return new ItemShotFilterBindingImpl(component, view);
    }
    // Reached only for an index that has no case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null; otherwise only the first root view is used with the layout
    // id.
    if (views == null || views.length == 0) {
      return null;
    }
    return getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the no-layout answer for a null tag and, below, for an unknown one.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LAYOUT_TAG_LOOKUP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray gives null for any id that was not put in the static block.
    return BR_LOOKUP.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a one-element list holding the base adapters library's mapper, the only other mapper
    // this one names.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
