/*
 * City picker screen. It lists the located city, a fixed set of hot cities and every row of a
 * SQLite city table, with a letter index bar, a floating letter overlay and an auto-complete
 * search box. onCreate opens the database, builds the rows once with buildCityList and hands them
 * to CityListAdapter. Helper listener classes receive this activity and use its package-visible
 * fields. The database is closed in onStop and reopened in onRestart.
 */
package com.qu114.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.qu114.R;
import com.qu114.model.CityModel;
import com.qu114.util.CityDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityList extends Activity
{

    private BaseAdapter adapter;
    ListView listView;
    TextView overlayText;
    private MyLetterListView letterListView;
    /**
     * Created empty in onCreate after the rows are built.
     */
    HashMap indexMap;
    String letters[];
    Handler handler;
    CityListHideTask letterHelper;
    SQLiteDatabase database;
    private ArrayList cities;
    /**
     * The "city" preferences, whose "here" key holds the located city name.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private TextView locationText;
    private ImageButton backButton;
    AutoCompleteTextView searchInput;
    private Button searchButton;
    List cityNameList;
    Button clearButton;
    /**
     * The "CommonListData" preferences, opened in onCreate.
     */
    SharedPreferences commonPrefs;
    /**
     * Added, in this order, as the hot-city section directly after the optional located city.
     */
    private String hotCities[] = {
        "北京", "上海", "广州", "深圳", "杭州", "天津", "南京", "武汉"
    };
    /**
     * Same text that buildCityList writes as the NameSort of hot-city rows; the next field matches
     * the located row.
     */
    private final String hotCityLabel = "热门城市";
    private final String locateLabel = "定位城市";
    TextWatcher textWatcher;

    public CityList()
    {
        // Built in the constructor, so it already exists when onCreate attaches it to the search
        // box.
        textWatcher = new CityListTextWatcher(this);
    }

    /**
     * Builds the rows in display order: the optional located city, the eight hot cities, then
     * every T_City row sorted by NameSort. Each row's NameSort also serves as its section label.
     * It also replaces the search suggestions with the table's CityName values, so searchInput and
     * database must be set before it is called.
     */
    private ArrayList buildCityList()
    {
        ArrayList list = new ArrayList();
        if(prefs != null && !"".equals(prefs.getString("here", "")))
        {
            CityModel city = new CityModel();
            // Only a located city (a non-empty "here") gets this row.
            city.setCityName(prefs.getString("here", "广州"));
            // The "广州" default above cannot apply, because "here" was just checked to be
            // non-empty.
            city.setNameSort("定位城市");
            list.add(city);
        }
        for(int j = 0; j < hotCities.length; j++)
        {
            CityModel city = new CityModel();
            city.setCityName(hotCities[j]);
            city.setNameSort("热门城市");
            list.add(city);
        }

        // With 300 table rows, the list holds 308 items, or 309 with a located city; with no rows,
        // only the fixed rows remain.
        Cursor cursor = database.rawQuery("SELECT * FROM T_City ORDER BY NameSort", null);
        cityNameList = new ArrayList();
        for(int i = 0; i < cursor.getCount(); i++)
        {
            cursor.moveToPosition(i);
            CityModel city = new CityModel();
            city.setCityName(cursor.getString(cursor.getColumnIndex("CityName")));
            city.setNameSort(cursor.getString(cursor.getColumnIndex("NameSort")));
            list.add(city);
            // cityNameList receives table names only, so hot and located rows are not suggested
            // twice.
            cityNameList.add(cursor.getString(cursor.getColumnIndex("CityName")));
        }
        cursor.close();

        ArrayAdapter cityNameAdapter = new ArrayAdapter(getApplicationContext(), R.layout.autotext_item, R.id.autotext_title, cityNameList);
        searchInput.setAdapter(cityNameAdapter);
        return list;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.city_list);
        prefs = getSharedPreferences("city", MODE_PRIVATE);
        commonPrefs = getSharedPreferences("CommonListData", MODE_PRIVATE);
        listView = (ListView)findViewById(R.id.city_list);
        letterListView = (MyLetterListView)findViewById(R.id.cityLetterListView);
        locationText = (TextView)findViewById(R.id.normol_title);
        searchInput = (AutoCompleteTextView)findViewById(R.id.city_enter);
        searchButton = (Button)findViewById(R.id.city_search);
        clearButton = (Button)findViewById(R.id.button_clear);
        backButton = (ImageButton)findViewById(R.id.backbn);
        locationText.setText(R.string.changeaddress);
        // It must be opened before buildCityList, which queries it.
        database = SQLiteDatabase.openOrCreateDatabase(CityDatabase.DB_DIR + "/china_city_name.db", null);
        // Built once here; onRestart reopens the database but does not rebuild the rows.
        cities = buildCityList();
        letterListView.setOnLetterChangeListener(new CityListIndexListener(this));
        indexMap = new HashMap();
        handler = new Handler();
        letterHelper = new CityListHideTask(this);
        overlayText = (TextView)LayoutInflater.from(this).inflate(R.layout.overlay, null);
        // The overlay starts hidden and is added straight to the window manager, outside the
        // activity layout, as a non-focusable, non-touchable window.
        overlayText.setVisibility(View.INVISIBLE);
        // Floating overlay that shows the selected index letter
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        ((WindowManager)getSystemService(WINDOW_SERVICE)).addView(overlayText, params);
        if(cities != null)
        {
            // The adapter receives this activity both as the context and as its owner.
            adapter = new CityListAdapter(this, this, cities);
            listView.setAdapter(adapter);
        }
        searchInput.addTextChangedListener(textWatcher);
        listView.setOnItemClickListener(new CityListItemClickListener(this));
        backButton.setOnClickListener(new CityListCloseListener(this));
        searchButton.setOnClickListener(new CityListConfirmListener(this));
        clearButton.setOnClickListener(new CityListClearListener(this));
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Reopens the connection closed in onStop, so queries work again once the activity
        // returns.
        database = SQLiteDatabase.openOrCreateDatabase(CityDatabase.DB_DIR + "/china_city_name.db", null);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Closed on each stop; a later onRestart opens a new connection.
        database.close();
    }
}
