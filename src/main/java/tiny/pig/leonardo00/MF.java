/*
 * List page of all items, in a vertical RecyclerView. Each emission of the repository's LiveData
 * is handed to the adapter, which diffs it against the current list.
 */
package tiny.pig.leonardo00;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Page of all items, backed by the all items LiveData from Rep.
 */
public class MF extends Fragment {
    private Rep rep;
    private RecyclerView mfrv;
    private IAWithDiffUtil ia;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_m, container, false);
        // Each view creation makes a new Rep, but every Rep shares the one database from
        // ItemDatabase.getInstance.
        rep = new Rep(MyApp.getAppContext());
        mfrv = view.findViewById(R.id.mfrv);
        mfrv.setLayoutManager(new LinearLayoutManager(getContext()));
        ia = new IAWithDiffUtil(new IAWithDiffUtil.ItemDiffUtil(), getContext());
        mfrv.setAdapter(ia);
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Room
        // re-emits the list after writes to the table, so updates reach the screen.
        rep.getAllItemsLiveData().observe(getViewLifecycleOwner(), items -> ia.submitList(items));
        return view;
    }
}
