/*
 * Shows news items in a RecyclerView and lets the user search them by title. Each row renders the
 * title as HTML, loads the body into a WebView, and shows the date and, when there is one, a
 * 100x100 thumbnail fetched with Picasso. Clicks on the thumbnail, edit and delete buttons are
 * passed to OnItemClickListener with data taken from list at the holder's adapter position. The
 * filter builds a new list from fullList and swaps it into list, so binding, item count and clicks
 * all work from whatever subset the last search produced.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.abdulhakeem.seemoretextview.SeeMoreTextView;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.model.News;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds News rows to list_item_newss. fullList keeps the full set passed in, and list holds
 * whatever is currently shown, which may be a filtered subset.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> implements Filterable {

    private List<News> list;
    private List<News> fullList;
    private Context context;
    /**
     * Every click on the thumbnail, edit or delete button calls this with no null check, so it
     * must be set whenever rows are clickable.
     */
    private OnItemClickListener listener;

    /**
     * It is an inner class rather than a static one so that onClick can read the adapter's current
     * list and listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SeeMoreTextView txtNewsDescription;
        private TextView txtNewsTitle;
        WebView webDescription;
        private TextView txtDate;
        private ImageView imgNews;
        private Button btnEdit;
        private Button btnDelete;

        public MyViewHolder(View view) {
            super(view);
            txtNewsTitle = view.findViewById(R.id.txtNewsTitle);
            webDescription = view.findViewById(R.id.webDescription);
            txtDate = view.findViewById(R.id.txtDate);
            imgNews = view.findViewById(R.id.imgNews);
            btnEdit = view.findViewById(R.id.btnEdit);
            btnDelete = view.findViewById(R.id.btnDelete);

            // Only the thumbnail and the two buttons route clicks here, so taps on the title, date
            // or description do nothing.
            imgNews.setOnClickListener(this);
            btnEdit.setOnClickListener(this);
            btnDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION is returned while the holder is being removed or the layout is pending;
            // returning early avoids list.get(-1).
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            switch (view.getId()) {
                case R.id.imgNews:
                    // The listener gets the raw image value from the model, not the full URL that
                    // onBindViewHolder builds from ClassGlobal.news_images_url.
                    listener.viewImage(list.get(getAdapterPosition()).getFldImage());

                    break;
                case R.id.btnEdit:
                    listener.editNews(list.get(getAdapterPosition()));

                    break;
                case R.id.btnDelete:
                    listener.deleteNews(list.get(getAdapterPosition()).getFldNewsId());

                    break;
            }
        }
    }

    public NewsAdapter(Context context, List<News> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        // Both fields start as the same list. Each filter pass starts again from fullList.
        this.fullList = list;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflating recycler item view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_newss, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * method with data of corresponding respective view holder of each RecyclerView item
     **/
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        News news = list.get(position);

        // Html.fromHtml turns any markup in the name into styled text instead of showing the tags.
        holder.txtNewsTitle.setText(Html.fromHtml(news.getFldName()));

        String TextDataHeader = String.format("<![CDATA[%s]]>", news.getFldTxtData());
        // getBytes uses the platform default charset, which is UTF-8 on Android. Handing loadData
        // base64 with the "base64" encoding makes the WebView decode the bytes itself, so
        // characters such as '#' or '%' in the HTML are not read as URL escapes.
        String base64 = Base64.encodeToString(news.getFldTxtData().getBytes(), Base64.NO_PADDING);

        holder.webDescription.loadData(base64, "text/html", "base64");

        holder.txtDate.setText(news.getFldDate());

        // A null, empty or "0" image value all count as no image, and the thumbnail is hidden.
        if (news.getFldImage() != null && news.getFldImage().length() > 0 && !news.getFldImage().equals("0")) {
            // resize then centerCrop fills the 100x100 target without distortion, trimming the
            // longer side.
            Picasso.with(context).load(ClassGlobal.news_images_url + news.getFldImage()).resize(100, 100)
                    .centerCrop().into(holder.imgNews);

            // Visibility is set in both branches so a holder bound again keeps no state from an
            // earlier item.
            holder.imgNews.setVisibility(View.VISIBLE);
        } else
            holder.imgNews.setVisibility(View.GONE);
    }

    /**
     * this count indicates number of items to be displayed in recyclerlist
     **/
    @Override
    public int getItemCount() {
        return (null != list ? list.size() : 0);
    }

    /**
     * The id is just the position, so after a filter the same id can belong to a different item.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, and RecyclerView only reuses
     * holders of the same type, so each new position leads to a fresh onCreateViewHolder call.
     */
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                // Filter runs this on a worker thread, so it builds a new result list and never
                // changes list or fullList.
                String filterString = constraint.toString();
                List<News> shown = fullList;

                // An empty query returns fullList itself, not a copy, so list and fullList become
                // the same object again.
                if (filterString.isEmpty()) shown = fullList;
                else {
                    List<News> filteredList = new ArrayList<>();
                    // Matching is a case-insensitive substring test on the name, always run over
                    // the full set; for example "road" matches "Ring Road works" even if an
                    // earlier search left list holding other rows.
                    for (News row : shown) {
                        if (row.getFldName().toLowerCase().contains(filterString.toLowerCase()))
                            filteredList.add(row);
                    }

                    shown = filteredList;
                }

                final FilterResults filterResults = new FilterResults();
                filterResults.values = shown;

                return filterResults;
            }

            @Override
            protected void publishResults(final CharSequence constraint, final FilterResults results) {
                // publishResults runs on the main thread, so replacing list and calling
                // notifyDataSetChanged here keeps the change in step with layout.
                list = (ArrayList<News>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The hosting screen implements this to handle the three row actions; deleteNews receives only
     * the item's id.
     */
    public interface OnItemClickListener {
        void viewImage(String image);

        void editNews(News news);

        void deleteNews(String newsId);
    }
}
