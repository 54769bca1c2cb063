/*
 * Builds its list from Utils.houseAds when created, keeping the first link for each name and
 * dropping later ones with the same name. names and links grow together, so a tapped row's
 * position indexes the matching LinkObj, and its URL goes out in an ACTION_VIEW intent. Any
 * options item, the Up arrow included, closes the screen.
 */
package com.vd.arabicdictionary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.vd.dto.LinkObj;
import com.vd.util.Utils;

import java.util.ArrayList;

/**
 * Lists the other dictionaries of Utils.houseAds, each once; a tap opens its page.
 */
public class OtherDictionariesActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Runs parallel to the adapter's names, so entry i holds the link behind row i.
     */
    private ArrayList<LinkObj> links = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_dictionaries);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ArrayList<String> names = new ArrayList<>();
        for (LinkObj link : Utils.houseAds) {
            // A linear contains check: if houseAds holds entries named A, B, A, the list becomes
            // A, B and the second A's URL is never used.
            if (!names.contains(link.getLinkName())) {
                names.add(link.getLinkName());
                links.add(link);
            }
        }
        ListView listView = (ListView) findViewById(R.id.dictList);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(position).getLinkUrl())));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }
}
