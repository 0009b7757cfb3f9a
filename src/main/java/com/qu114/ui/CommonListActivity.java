/*
 * Paged list of info items for the category, city, district and area saved in the "CommonListData"
 * preferences. Each list request passes ten preference values, a page number and the page size
 * "10" to a new ItemListTask. onCreate and onRefresh request page 1; onLoadMore requests the page
 * held in page. The static handleLoadResult parses a result into items and toggles the retry,
 * empty and loading views. It disables further loading when a page holds fewer than ten items. Two
 * popup windows hold area and category filter lists, filled by CityDisTask and LevelFourCatTask.
 */
package com.qu114.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.qu114.R;
import com.qu114.adapter.ListInfoAdapter;
import com.qu114.adapter.SelectableListAdapter;
import com.qu114.adapter.SubListAdapter;
import com.qu114.model.ListInfo;
import com.qu114.request.CityDisTask;
import com.qu114.request.ItemListTask;
import com.qu114.request.LevelFourCatTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class CommonListActivity extends Activity
    implements ListLoadCallback
{

    Button areaButton;
    Button kindButton;
    TextView emptyText;
    XListView xListView;
    LinearLayout topLoading;
    ProgressBar loadingBar;
    SharedPreferences prefs;
    SharedPreferences cityPrefs;
    SharedPreferences.Editor prefsEditor;
    ListView mainListView;
    ListView subListView;
    ListView level4ListView;
    SelectableListAdapter filterAdapter;
    SubListAdapter areaAdapter;
    PopupWindow areaPopup;
    PopupWindow levelPopup;
    private final String tag = "CommonListActivity";
    /**
     * Page number sent by onLoadMore; it starts at 2 because onCreate and onRefresh request page
     * 1.
     */
    int page;
    /**
     * Backing list shared with ListInfoAdapter; parsed results are appended, and onLoadMore
     * removes the oldest ten when it reaches 50.
     */
    ArrayList<ListInfo> items;
    ListInfoAdapter adapter;
    ArrayList<String> areaNames;
    ArrayList<String> areaIds;
    ArrayList<String> districtNames;
    ArrayList<String> districtIds;
    ArrayList<String> categoryIds;
    ArrayList<String> categoryNames;
    SubListAdapter kindAdapter;
    private Button publishButton;
    private ImageButton backButton;
    private TextView titleText;
    String refreshTime;
    TextView retryView;
    private SharedPreferences historyPrefs;
    /**
     * Both start false; while refreshing is true onRefresh sends nothing, and while loadingMore is
     * true onLoadMore sends nothing.
     */
    boolean refreshing;
    boolean loadingMore;
    int parentId;
    /**
     * True until a non-empty result is parsed; the empty message appears only while it is true, so
     * an empty later page does not show it.
     */
    Boolean firstPage;
    /**
     * Executed once in onCreate; an AsyncTask instance can run only once, so refresh and load-more
     * create new tasks.
     */
    ItemListTask loadTask;

    public CommonListActivity()
    {
        items = new ArrayList<ListInfo>();
        page = 2;
        refreshing = false;
        loadingMore = false;
        firstPage = true;
        loadTask = new ItemListTask(new LoadingCallback(this));
    }

    // Handles the JSON returned by a list request: fills the list or shows the retry/empty state
    static void handleLoadResult(CommonListActivity activity, String result)
    {
        try
        {
            int count;
            // A timeout is reported as the literal string "timeout": the retry view is shown and
            // both loading indicators are hidden.
            if("timeout".equals(result))
            {
                Log.i("CommonListActivity", "timeout" + result);
                activity.retryView.setVisibility(View.VISIBLE);
                activity.loadingBar.setVisibility(View.GONE);
                activity.topLoading.setVisibility(View.GONE);
                count = 0;
            } else
            if(result != null && !"[{}]".equals(result))
            {
                activity.loadingBar.setVisibility(View.GONE);
                activity.firstPage = false;
                activity.emptyText.setVisibility(View.GONE);
                activity.xListView.setPullLoadEnable(true);
                // Stops both pull indicators and stamps the header time before parsing begins.
                activity.finishLoad();
                count = 0;
                try
                {
                    // The type token gives Gson the generic list type; the result is cast to
                    // LinkedList and each ListInfo is appended to items.
                    Type type = new CommonListTypeToken(activity).getType();
                    Iterator iterator = ((LinkedList)new Gson().fromJson(result, type)).iterator();
                    count = 0;
                    while(iterator.hasNext())
                    {
                        ListInfo info = (ListInfo)iterator.next();
                        activity.items.add(info);
                        count++;
                    }
                }
                catch(Exception exception)
                {
                    // On a parse failure, count keeps the number of items appended before the
                    // error.
                    Log.i("CommonListActivity", "gsonerror");
                    exception.printStackTrace();
                }
            } else
            {
                activity.loadingBar.setVisibility(View.GONE);
                if(activity.firstPage)
                {
                    activity.emptyText.setVisibility(View.VISIBLE);
                }
                Log.i("CommonListActivity", String.valueOf(result));
                Log.i("CommonListActivity", "null");
                count = 0;
            }
            // A page of 1 to 9 items is treated as the last page: a toast is shown and
            // pull-to-load is disabled. For example, 7 items shows the toast, while 10 items or 0
            // items do not.
            if(count < 10 && count > 0)
            {
                Log.i("i<10", String.valueOf(count));
                Toast.makeText(activity.getApplicationContext(), "已到尾页", Toast.LENGTH_LONG).show();
                activity.xListView.setPullLoadEnable(false);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // Any other failure stops the refresh header and disables load-more.
            activity.xListView.stopRefresh();
            activity.xListView.setPullLoadEnable(false);
        }
    }

    final void finishLoad()
    {
        // Resets both the header and the footer indicator, then shows refreshTime as the header
        // time.
        xListView.stopRefresh();
        xListView.stopLoadMore();
        xListView.setHeaderTime(refreshTime);
    }

    @Override
    public final void onRefresh()
    {
        if(!refreshing)
        {
            // Requests page 1 with ten items; RefreshCallback receives the result, and city_code
            // defaults to "GZ".
            new ItemListTask(new RefreshCallback(this)).execute(new String[] {
                prefs.getString("strChildUrl", ""), prefs.getString("iChildId", ""), prefs.getString("city_code", "GZ"), prefs.getString("strDisUrl", ""), prefs.getString("strAreaUrl", ""), prefs.getString("strDisName", ""), prefs.getString("strAreaName", ""), prefs.getString("iLevelId", ""), prefs.getString("strCatUrl", ""), prefs.getString("strCatName", ""), "1", "10"
            });
        }
    }

    public final void saveHistory(String infoId)
    {
        // Appends infoId and a comma to the "info" string unless infoId is already one of its
        // entries, so "ab" is still added when "abc," is stored.
        historyPrefs = getSharedPreferences("history", MODE_PRIVATE);
        StringBuffer viewedIds = new StringBuffer();
        viewedIds.append(historyPrefs.getString("info", ""));
        // The leading comma lets the first entry match too: with "12,34," stored, the check
        // searches ",12,34," for ",12,".
        if(!("," + viewedIds).contains("," + infoId + ","))
        {
            prefsEditor = historyPrefs.edit();
            viewedIds.append(infoId).append(",");
            prefsEditor.putString("info", viewedIds.toString());
            // commit writes synchronously before this method returns.
            prefsEditor.commit();
        }
    }

    @Override
    public final void onLoadMore()
    {
        if(loadingMore)
        {
            return;
        } else
        {
            // Requests the page numbered page with ten items; PagedListLoadHandler receives the
            // result.
            new ItemListTask(new PagedListLoadHandler(this)).execute(new String[] {
                prefs.getString("strChildUrl", ""), prefs.getString("iChildId", ""), prefs.getString("city_code", "GZ"), prefs.getString("strDisUrl", ""), prefs.getString("strAreaUrl", ""), prefs.getString("strDisName", ""), prefs.getString("strAreaName", ""), prefs.getString("iLevelId", ""), prefs.getString("strCatUrl", ""), prefs.getString("strCatName", ""), String.valueOf(page), 
                "10"
            });
            // Keep at most 50 items by dropping the oldest 10
            if(items.size() == 50)
            {
                // Runs only when the size is exactly 50, right after the request starts. Each
                // remove(0) shifts the rest down, so ten calls drop the first ten items.
                for(int i = 0; i < 10; i++)
                    items.remove(0);

            }
            // Redraws the list so that any trimming shows.
            adapter.notifyDataSetChanged();
            return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.main_commonlist);
        emptyText = (TextView)findViewById(R.id.hasnoxinxi_tv);
        xListView = (XListView)findViewById(R.id.xListView);
        topLoading = (LinearLayout)findViewById(R.id.toploading);
        // Must be read before the initial request, which takes its arguments from these
        // preferences.
        prefs = getSharedPreferences("CommonListData", MODE_PRIVATE);
        // Initial page-1 request, run with the task built in the constructor.
        loadTask.execute(new String[] {
            prefs.getString("strChildUrl", ""), prefs.getString("iChildId", ""), prefs.getString("city_code", "GZ"), prefs.getString("strDisUrl", ""), prefs.getString("strAreaUrl", ""), prefs.getString("strDisName", ""), prefs.getString("strAreaName", ""), prefs.getString("iLevelId", ""), prefs.getString("strCatUrl", ""), prefs.getString("strCatName", ""), 
            "1", "10"
        });
        publishButton = (Button)findViewById(R.id.publish_bn);
        titleText = (TextView)findViewById(R.id.normol_title);
        titleText.setText(prefs.getString("strCatName", ""));
        // Read from the int key "parentID", defaulting to 0.
        parentId = prefs.getInt("parentID", 0);
        backButton = (ImageButton)findViewById(R.id.backbn);
        retryView = (TextView)findViewById(R.id.retry);
        loadingBar = (ProgressBar)findViewById(R.id.loadingbar_commomlist);
        backButton.setOnClickListener(new ActivityFinishListener(this));
        publishButton.setOnClickListener(new PublishClickListener(this));
        retryView.setOnClickListener(new ChildLoadClickListener(this));
        // Registers this activity, whose onRefresh and onLoadMore start requests, as the list's
        // listener.
        xListView.setXListViewListener(this);
        // The adapter wraps items, so appends and trims appear after notifyDataSetChanged.
        adapter = new ListInfoAdapter(getApplicationContext(), items);
        xListView.setAdapter(adapter);
        xListView.setOnItemClickListener(new CommonListItemClickListener(this));
        LayoutInflater inflater = LayoutInflater.from(this);
        // The popup content views are inflated separately, and their lists are found inside them,
        // not in the activity layout.
        View areaView = inflater.inflate(R.layout.list_main, null);
        View levelView = inflater.inflate(R.layout.main_levelfourlist, null);
        level4ListView = (ListView)levelView.findViewById(R.id.level4_ListView);
        mainListView = (ListView)areaView.findViewById(R.id.listView);
        subListView = (ListView)areaView.findViewById(R.id.subListView);
        // Districts for the current city fill the area lists; city_code defaults to empty here,
        // unlike the "GZ" used by list requests.
        new CityDisTask(new CityLoadHandler(this)).execute(new String[] {
            prefs.getString("city_code", "")
        });
        // Level-four categories under strChildUrl fill the category list.
        new LevelFourCatTask(new CategoryLoadListener(this)).execute(new String[] {
            prefs.getString("strChildUrl", "")
        });
        // This popup wraps its width and fills the height. The level popup below wraps both.
        areaPopup = new PopupWindow(areaView, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        areaPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.left_filter_bg));
        // Because a background drawable is set, a touch outside the popup dismisses it.
        areaPopup.setOutsideTouchable(true);
        areaPopup.setAnimationStyle(android.R.style.Animation_Dialog);
        areaPopup.update();
        areaPopup.setTouchable(true);
        areaPopup.setFocusable(true);
        // Same setup as the area popup, but with a different background.
        levelPopup = new PopupWindow(levelView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        levelPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.mid_filter_bg));
        levelPopup.setOutsideTouchable(true);
        levelPopup.setAnimationStyle(android.R.style.Animation_Dialog);
        levelPopup.update();
        levelPopup.setTouchable(true);
        levelPopup.setFocusable(true);
        areaButton = (Button)findViewById(R.id.area_bn);
        kindButton = (Button)findViewById(R.id.kind_bn);
        // Each button gets its own opener listener, and each listener is given this activity.
        kindButton.setOnClickListener(new DropdownOpenListener(this));
        areaButton.setOnClickListener(new SecondDropdownOpenListener(this));
    }
}
