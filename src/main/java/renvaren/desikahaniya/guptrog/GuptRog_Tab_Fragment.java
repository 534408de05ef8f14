/*
 * Builds one of two tab pages, picked by the position stored in its arguments. Page 0 lists the
 * names from Glob.itemname in a vertical RecyclerView. Page 1 shows a grid of other apps fetched
 * as JSON: onCreateView sets up the lists and the click handler, then starts JSONAsyncTask. That
 * task downloads, sorts and filters the entries off the main thread into actorsList, and
 * onPostExecute binds that list to the grid through ActorAdapter1. The click handler also indexes
 * actorsList, so the grid and the handler share that one list.
 */
package renvaren.desikahaniya.guptrog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuptRog_Tab_Fragment extends Fragment {

    View rootView;

    private GridView appgrid;
    ArrayList<Actors1> actorsList, actorsList1;
    ActorAdapter1 adapter;
    private String url = "http://www.appcatalog.example/admin/Api";

    /**
     * Puts the tab index into the arguments Bundle, which onCreateView reads back; an instance
     * made with the bare constructor has null arguments, and getInt would then throw.
     */
    public static GuptRog_Tab_Fragment getInstance(int position){
        GuptRog_Tab_Fragment myFragment = new GuptRog_Tab_Fragment();

        Bundle args = new Bundle();
        args.putInt("position" , position);
        myFragment.setArguments(args);

        return myFragment ;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int position = getArguments().getInt("position");

        Context context = getContext();

        // A position other than 0 or 1 inflates nothing and returns rootView unchanged, which is
        // null on a fresh instance.
        if(position == 0)
        {

            rootView = inflater.inflate(R.layout.guptrog_fragment_main, container, false);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);

            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);

            List<Data> data = new ArrayList<>();

            for (int i = 0; i < Glob.itemname.length; i++) {

                data.add(new Data(Glob.itemname[i]));
            }

            GuprRog_ListAdapter adapter = new GuprRog_ListAdapter(context,data);

            recyclerView.setAdapter(adapter);

            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            layoutManager.scrollToPosition(0);

            recyclerView.setLayoutManager(layoutManager);


        }

        else if(position == 1){


            rootView = inflater.inflate(R.layout.guptrog_moreapps, container, false);

            appgrid = (GridView) rootView.findViewById(R.id.application);

            // The 6 is an initial capacity, not a limit; the list grows with every entry that
            // passes the filter in doInBackground.
            actorsList = new ArrayList<Actors1>(6);
            actorsList1 = new ArrayList<Actors1>();

            appgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {

                        // The grid position indexes actorsList directly because the adapter is
                        // bound to that same list; any failure, such as a malformed link or no app
                        // to open it, is caught and ignored.
                        Uri uri = Uri.parse(actorsList.get(position).getlink());
                        Intent browserIntent = new Intent (Intent.ACTION_VIEW, uri);
                        startActivity(browserIntent);

                    } catch (Exception e) {
                    }

                }
            });

            // The download starts whether or not a network is present; the connectivity check
            // below only chooses between a loading toast and the no-wifi layout.
            new JSONAsyncTask().execute(url);
            RelativeLayout no_wi_fi = (RelativeLayout) rootView.findViewById(R.id.no_wifi_layout);
            if (isOnline()) {
                Toast.makeText(context, "Plz Wait While Loading Data.....", Toast.LENGTH_LONG).show();
            } else {
                no_wi_fi.setVisibility(View.VISIBLE);
            }

        }
        return rootView;
    }

    public boolean isOnline() {// internet connected ?

        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null active network means no connection; a connection still being set up also counts
        // as online.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();

    }

    /**
     * Orders entries by ascending integer at_arrange_id, so ids 5, 2, 9 sort to 2, 5, 9. If either
     * entry lacks the key or its value is not a number, getInt throws, the error is logged and the
     * pair counts as equal.
     */
    public class SortBasedOnMessageId implements Comparator<JSONObject> {
        @Override
        public int compare(JSONObject lhs, JSONObject rhs) {

            int result = 0;

            try {

                if (lhs.getInt("at_arrange_id")  >  rhs.getInt("at_arrange_id")) {

                    result = 1;

                }

                else if (lhs.getInt("at_arrange_id")  <  rhs.getInt("at_arrange_id")) {

                    result = -1;

                }

            } catch (JSONException e) {

                e.printStackTrace();
            }

            return result;
        }
    }

    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {  // Json data fetch here

        ProgressDialog dialog;

        String appName;

        // Read while the fragment is attached; doInBackground may run after it is detached.
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appName = getResources().getString(R.string.app_name);
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            // Returns true only for an HTTP 200 response whose JSON was read to the end; any other
            // status falls through to false without an exception.
            try {
                HttpGet httpget = new HttpGet(urls[0]);
                HttpClient httpclient = new DefaultHttpClient();
                HttpResponse response = httpclient.execute(httpget);

                int status = response.getStatusLine().getStatusCode();

                if (status == HttpStatus.SC_OK) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);

                    // The body must be a JSON object with an array under attend; otherwise
                    // getJSONArray throws and the task returns false.
                    JSONObject jsono = new JSONObject(data);

                    JSONArray jsonArr = jsono.getJSONArray("attend");

                    JSONArray sortedJsonArray = new JSONArray();

                    List<JSONObject> jsonValues = new ArrayList<JSONObject>();
                    for (int i = 0; i < jsonArr.length(); i++) {
                        jsonValues.add(jsonArr.getJSONObject(i));
                    }
                    // JSONArray has no sort, so the objects are sorted as a Java list and then
                    // copied in that order into a new array.
                    Collections.sort( jsonValues, new SortBasedOnMessageId());

                    for (int i = 0; i < jsonValues.size(); i++) {
                        sortedJsonArray.put(jsonValues.get(i));

                    }

                    for (int i = 0; i < sortedJsonArray.length(); i++) {

                        JSONObject object = sortedJsonArray.getJSONObject(i);

                        Actors1 actor = new Actors1();

                        // getString throws on a missing key; at_arrange_id is kept as text even
                        // though it was sorted as a number.
                        actor.setName(object.getString("at_app_name"));
                        actor.setlink(object.getString("at_store_link"));
                        actor.setarrangeid(object.getString("at_arrange_id"));
                        actor.setaccountno(object.getString("at_account_no"));
                        actor.setImage(object.getString("at_attachment"));

                        // Drops the entry whose name exactly matches this app's app_name resource
                        // and keeps only entries whose at_account_no is the text 2, so an entry
                        // with account 1 is dropped.
                        if (!actor.getName().equals(appName)) {

                            if (actor.getaccountno().equals("2")) {

                                actorsList.add(actor);

                            }

                        }

                    }

                    return true;

                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }

        protected void onPostExecute(Boolean result) {

            // Binds on failure as well. A JSON error partway through the loop leaves the entries
            // added before it. Nothing is bound once the user has left the screen.
            if (!isAdded()) {
                return;
            }
            adapter = new ActorAdapter1(getContext(), R.layout.start_griditem, actorsList);
            appgrid.setAdapter(adapter);
            if (!result) {
            }

        }
    }

}
