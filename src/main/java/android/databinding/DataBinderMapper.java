/*
 * Maps layout resource ids and view tags to binding classes: getLayoutId turns a tag string into a
 * layout id, getDataBinder turns that id and a root view into the matching binding, and
 * convertBrIdToString turns a BR variable id back into its name. An id of 0 or any unlisted layout
 * id yields null from getDataBinder, so callers get null rather than an exception for layouts not
 * listed here.
 */
package android.databinding;

import android.view.View;

import com.eldaza.shit.R;
import com.eldaza.shit.databinding.ActivityAboutBinding;
import com.eldaza.shit.databinding.ActivityDetailBinding;
import com.eldaza.shit.databinding.ActivityMainBinding;
import com.eldaza.shit.databinding.FragmentHistoryBinding;
import com.eldaza.shit.databinding.FragmentRecordBinding;
import com.eldaza.shit.databinding.FragmentTestBinding;
import com.eldaza.shit.databinding.ViewHolderShitBinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 21;
    public DataBinderMapper() {
    }
    /**
     * Each case passes the root view and the component to that layout's static bind method; an id
     * that matches no case falls through to the null return.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch(layoutId) {
                case R.layout.activity_about:
                    return ActivityAboutBinding.bind(view, bindingComponent);
                case R.layout.activity_detail:
                    return ActivityDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_main:
                    return ActivityMainBinding.bind(view, bindingComponent);
                case R.layout.fragment_history:
                    return FragmentHistoryBinding.bind(view, bindingComponent);
                case R.layout.fragment_record:
                    return FragmentRecordBinding.bind(view, bindingComponent);
                case R.layout.fragment_test:
                    return FragmentTestBinding.bind(view, bindingComponent);
                case R.layout.view_holder_shit:
                    return ViewHolderShitBinding.bind(view, bindingComponent);
        }
        return null;
    }
    /**
     * The array form always returns null, so no layout here is bound from several root views at
     * once.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }
    int getLayoutId(String tag) {
        // A null tag gives 0, the same as an unmatched tag, so 0 is the single "no known layout"
        // answer.
        if (tag == null) {
            return 0;
        }
        // Switching on the hash narrows the tag to one candidate cheaply; the equals check in each
        // case is still required because different strings can share a hash, and a failed check
        // breaks out to return 0. For example "layout/activity_main_0" returns
        // R.layout.activity_main, while a tag with any other suffix, such as "_1", matches no
        // equals and yields 0.
        final int code = tag.hashCode();
        switch(code) {
            case -1774265581: {
                if(tag.equals("layout/activity_about_0")) {
                    return R.layout.activity_about;
                }
                break;
            }
            case 184047311: {
                if(tag.equals("layout/view_holder_shit_0")) {
                    return R.layout.view_holder_shit;
                }
                break;
            }
            case -781486163: {
                if(tag.equals("layout/fragment_test_0")) {
                    return R.layout.fragment_test;
                }
                break;
            }
            case 376215323: {
                if(tag.equals("layout/fragment_history_0")) {
                    return R.layout.fragment_history;
                }
                break;
            }
            case 958355756: {
                if(tag.equals("layout/fragment_record_0")) {
                    return R.layout.fragment_record;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
                }
                break;
            }
            case 257710925: {
                if(tag.equals("layout/activity_detail_0")) {
                    return R.layout.activity_detail;
                }
                break;
            }
        }
        return 0;
    }
    String convertBrIdToString(int id) {
        // sKeys holds four names, so ids 0 to 3 resolve and -1 or 4 return null; for example id 1
        // returns "handler", matching BR.handler.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Array order must match the BR constants (_all 0, handler 1, handlers 2, shit 3); reordering
     * one without the other makes names come back wrong.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"handler"
            ,"handlers"
            ,"shit"};
    }
}
