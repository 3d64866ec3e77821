/*
 * Runs a search screen that switches between a list of past search keywords and a list of video
 * results. Pressing the keyboard's search action or the search button, or tapping a history row,
 * leads to checkNGoSearch. It validates the text, switches to the results list, starts a
 * background search and records the keyword through mDBHelper. The worker thread posts its results
 * to the main thread through mhandler, where they replace the results adapter only if that worker
 * is still the one held in msearchThread. Deleting a history row rebuilds the history adapter from
 * the database.
 */
package com.norlelix.morgan_wallen.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelix.morgan_wallen.Common;
import com.norlelix.morgan_wallen.R;
import com.norlelix.morgan_wallen.data.SearchResultItem;
import com.norlelix.morgan_wallen.db.HistoryDBHelper;
import com.norlelix.morgan_wallen.search.SearchAdapter;
import com.norlelix.morgan_wallen.search.SearchConnector;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {
    //검색 편의기능을 위한 객체
    private HistoryDBHelper mDBHelper;
    /**
     * Replaced by a new instance each time getSearchHistory reloads, so code must read this field
     * rather than keep an older reference.
     */
    private HistoryAdapter mHistoryAdapter;
    private RecyclerView mHistoryRecyclerView;
    /**
     * Kept invisible while the history list is shown and made visible again when results are
     * shown.
     */
    private ConstraintLayout mIVTopLeftMenu;
    private Button mbt_exit;

    //검색 관련 객체
    private RecyclerView mSearchListView;
    /**
     * Rebuilt when a search starts and again when its results arrive; it is never updated in
     * place.
     */
    private SearchAdapter myoutubeAdapter;
    private RotateLoading mrotateLoading;
    private Handler mhandler;
    private AutoCompleteTextView mETSearch;
    /**
     * Written only on the main thread from the posted result, and may be null when the request
     * failed.
     */
    private List<SearchResultItem> msearchResults;
    /**
     * The most recently started search worker, used as a token so an older, slower search cannot
     * overwrite newer results.
     */
    private Thread msearchThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the shared static Common.mPOSITION to 4 each time a new instance is created.
        Common.mPOSITION = 4;

        // Opens the history helper on the "YOUTUBE_DB" store at version 7; this one helper serves
        // reading, adding and deleting history for the fragment's lifetime.
        mDBHelper = new HistoryDBHelper(getActivity(), "YOUTUBE_DB", null, 7);

        // Bound to the main looper so the search worker can hand results back to the UI thread.
        mhandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_fragment_search, container, false);

        //초기 뷰 설정
        mrotateLoading = view.findViewById(R.id.mrotateloading);   //Progressbar (검색 중에 나오는)
        mIVTopLeftMenu = view.findViewById(R.id.miv_topleft_menu); //Navigation drawer 버튼 (item_search_textbox가 활성일 때는 안보이게)
        ConstraintLayout mlayout_search_textbox = view.findViewById(R.id.mlayout_search_textbox);  //text 입력창 layout
        mETSearch = view.findViewById(R.id.met_search);
        mETSearch.setOnClickListener(new View.OnClickListener() {    //Textbox 클릭하면 커서 활성화
            @Override
            public void onClick(View view) {
                mETSearch.setCursorVisible(true);
            }
        });
        mETSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() { //enter 눌르면 검색
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For the search action, the search runs and false is returned so default handling
                // continues; any other editor action returns true and is consumed without
                // searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    checkNGoSearch();
                    return false;
                }
                return true;
            }
        });
        //X버튼 눌르면 리셋
        view.findViewById(R.id.miv_search_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mETSearch.setText("");
            }
        });
        //검색 버튼 누르면 검색
        view.findViewById(R.id.mbt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkNGoSearch();
            }
        });
        mbt_exit = view.findViewById(R.id.mbt_exit);                               //검색 UI Off 버튼
        mIVTopLeftMenu.setVisibility(View.INVISIBLE);  //검색 중에는 Navigation Drawer가 열리지 않도록
        mbt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUI(true);
            }
        });

        //yotube list 설정, 검색 편의 기능 설정
        mSearchListView = view.findViewById(R.id.mrecycle_music_list);
        mSearchListView.setHasFixedSize(true);
        // Results are stacked vertically, one video per row.
        mSearchListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mHistoryRecyclerView = view.findViewById(R.id.mrecycle_search_history);
        mHistoryRecyclerView.setHasFixedSize(true);
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fills the history list as soon as the view is built, so past keywords show when the
        // screen opens.
        getSearchHistory();
        return view;
    }

    /**동그라미 로딩(검색할 때 나오는) On/Off*/
    private void setRotateLoading(boolean isLoading) {
        // Stops the spinner when false and starts it when true; the result callback turns it off
        // once the latest search has finished.
        if (!isLoading) {
            mrotateLoading.stop();
        } else {
            mrotateLoading.start();
        }
    }

    /**Search UI On/Off
     * TRUE: 검색 on
     * False: 검색 off*/
    private void showUI(boolean visible) {
        if (visible) {    //검색 on
            // Clearing the text on entry means the user starts a new keyword rather than editing
            // the last one.
            mETSearch.setText("");
            mIVTopLeftMenu.setVisibility(View.INVISIBLE);
            mHistoryRecyclerView.setVisibility(View.VISIBLE);
            mSearchListView.setVisibility(View.INVISIBLE);
            // Reloads from the database so keywords saved by the last search appear.
            getSearchHistory();
            mHistoryAdapter.notifyDataSetChanged();
        } else {          //검색 종료
            // Leaving the history view shows the drawer button and results list again; the text
            // box keeps its keyword.
            mIVTopLeftMenu.setVisibility(View.VISIBLE);
            mHistoryRecyclerView.setVisibility(View.INVISIBLE);
            mSearchListView.setVisibility(View.VISIBLE);
        }
    }

    /**온디바이스 데이터베이스에 저장된 검색 기록을 item_search_history_list에 띄우기*/
    private void getSearchHistory() {
        // Each call builds a new adapter over a fresh list rather than updating the old one, so
        // row indices always match the current database contents.
        ArrayList<String> list = mDBHelper.getSearchHistory();
        mHistoryAdapter = new HistoryAdapter(list);
        mHistoryRecyclerView.setAdapter(mHistoryAdapter);
        mHistoryRecyclerView.setVisibility(View.VISIBLE);
    }

    public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
        //검색 편의기능 UI를 위한 Adapter
        private ArrayList<String> msearchList;

        /**
         * The list is used as given; a null list shows zero rows through getItemCount.
         */
        public HistoryAdapter(ArrayList<String> msearchList) {
            this.msearchList = msearchList;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout mlist_item;
            private TextView mtitle;
            private ImageView micon;
            private ImageView miv_delete_history;

            public ViewHolder(@NonNull View view) {
                super(view);
                mlist_item = view.findViewById(R.id.mlayout_history_item);
                mtitle = view.findViewById(R.id.mtv_title);
                micon = view.findViewById(R.id.miv_icon);
                miv_delete_history = view.findViewById(R.id.miv_delete_history);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_fragment_search_history_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int index) {
            // Each row shows one stored keyword with a clock icon.
            holder.mtitle.setText(msearchList.get(index));
            holder.micon.setImageResource(R.drawable.ic_time);
            holder.mlist_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is captured at bind time; it stays valid because a delete rebuilds
                    // the whole adapter instead of shifting rows in place.
                    setSearchTxtFromHistory(msearchList.get(index));
                    showUI(false);
                }
            });
            holder.miv_delete_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the keyword from the database, then getSearchHistory reloads so the
                    // deleted row disappears and indices are reassigned.
                    mDBHelper.deleteData(msearchList.get(index).toString());
                    getSearchHistory();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Guards against a null list from the database helper.
            if (msearchList == null) {
                return 0;
            }
            return msearchList.size();
        }
    }

    /**검색 편의기능을 이용해서 검색시키는 함수
     * @param keyword: 검색 편의기능에서 선택된 키워드 */
    public void setSearchTxtFromHistory(String keyword) {
        // Puts the keyword into the text box first, because checkNGoSearch reads its input from
        // there.
        mETSearch.setText(keyword);
        checkNGoSearch();
    }

    /**검색하러 가는 함수. 유효성 검사 먼저해서 검색 보내거나 에러 Toast*/
    private void checkNGoSearch() {
        // The text is read untrimmed; for example "  abc " passes the check below and is searched
        // and saved with its spaces.
        String keyword = mETSearch.getText().toString();
        // Blank or whitespace-only input shows a short toast and neither searches nor
        // saves history.
        if (keyword == null || keyword.trim().equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), getString(R.string.minput_search_keyword), Toast.LENGTH_SHORT).show();
        } else {
            // Switches to the results list before the search starts, so the empty adapter and
            // spinner are visible while it runs.
            showUI(false);
            mETSearch.setCursorVisible(false);
            mETSearch.clearFocus();
            // Runs the search with the text box contents, which equal keyword here.
            searchOnYoutube(mETSearch.getText().toString());
            hideKeyboard();
            // The keyword is saved as soon as the search starts, whether or not the request later
            // succeeds.
            mDBHelper.addSearchHistory(keyword);
        }
    }

    private void searchOnYoutube(final String keywords) {
        // Clears the previous results immediately so old videos are not shown under a new keyword.
        initYoutubeVideos();
        setRotateLoading(true);

        Thread thread = new Thread() {
            public void run() {
                SearchConnector connector = new SearchConnector(getContext());
                // Handed to the main thread through the posted Runnable, which shows it only if
                // no newer search has started; a null result (failed request) shows as an empty
                // list.
                final List<SearchResultItem> results = connector.search(keywords);
                // Holds this worker's identity so the posted Runnable can compare it with
                // msearchThread on the main thread.
                final Thread search = this;
                mhandler.post(new Runnable() {
                    public void run() {
                        // msearchThread is assigned on the main thread before start, and this
                        // Runnable also runs on the main thread. A stale result is therefore
                        // dropped, and the spinner is left for the newer search's callback to
                        // stop.
                        if (search != msearchThread) return;
                        msearchResults = results;
                        fillYoutubeVideos();
                        setRotateLoading(false);
                    }
                });
            }
        };
        // Assigning before start makes any earlier worker's result count as stale from this point
        // on.
        msearchThread = thread;
        thread.start();
    }

    /**맨 처음 아무 결과가 없는 empty SearchAdapter를 SearchListView에 붙여주는 부분*/
    private void initYoutubeVideos() {
        // An empty list gives a blank results view while the request runs.
        List<SearchResultItem> list = new ArrayList<>();
        myoutubeAdapter = new SearchAdapter(getContext(), list);
        mSearchListView.setAdapter(myoutubeAdapter);
        myoutubeAdapter.notifyDataSetChanged();
    }

    /**검색 결과를 SearchListView에 붙여주는 부분*/
    private void fillYoutubeVideos() {
        // msearchResults may be null after a failed request; SearchAdapter then reports zero
        // items.
        myoutubeAdapter = new SearchAdapter(getContext(), msearchResults);
        mSearchListView.setAdapter(myoutubeAdapter);
        myoutubeAdapter.notifyDataSetChanged();
    }

    /**검색하기 전에 키패드 내려가게 하는 함수*/
    public void hideKeyboard() {
        // Uses the text box's window token to close the soft keyboard; flags 0 applies no special
        // conditions.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mETSearch.getWindowToken(), 0);//hidekeyboard
    }
}
