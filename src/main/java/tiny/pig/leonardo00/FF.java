/*
 * Lists the items that Rep delivers through getFavoriteItemsLiveData, rendered by IAWithDiffUtil,
 * which diffs each new list against the last so only changed rows rebind.
 */
package tiny.pig.leonardo00;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class FF extends Fragment {
    private Rep rep;
    private RecyclerView ffrv;
    private LinearLayoutManager llm;
    private IAWithDiffUtil ia;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_f, container, false);
        setRecycler(view);
        return view;
    }

    private void setRecycler(View view) {
        rep = new Rep(MyApp.getAppContext());
        ffrv = view.findViewById(R.id.ffrv);
        llm = new LinearLayoutManager(getContext());
        ffrv.setLayoutManager(llm);
        // The context must be the hosting FragmentActivity, because item clicks cast it to open
        // the detail fragment.
        ia = new IAWithDiffUtil(new IAWithDiffUtil.ItemDiffUtil(), getContext());
        ffrv.setAdapter(ia);

        // Observing with the view lifecycle owner stops updates when the view is destroyed and
        // avoids stacking observers when the view is recreated.
        rep.getFavoriteItemsLiveData().observe(getViewLifecycleOwner(), new Observer<List<Item>>() {
            @Override
            public void onChanged(List<Item> items) {
                ia.submitList(items);
            }
        });
    }


}
