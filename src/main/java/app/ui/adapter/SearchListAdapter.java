/*
 * Lists cities as plain text rows and filters them by a keyword typed by the user. The filter
 * trims the keyword, builds a query pattern from it, runs the query on the repository's database
 * and turns the cursor into City objects with readCities. publishResults then swaps in the new
 * list and notifies the list view. getView reuses row views and keeps their TextView in a
 * ViewHolder stored as the view's tag.
 */
package app.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.List;

import app.strings.concat.core.StringConcat;
import codec.strings.StringDecoder;
import app.ui.Colors;
import app.ui.data.CityRepository;
import app.ui.model.City;
import app.ui.resources.ResourceHelper;

public class SearchListAdapter extends BaseAdapter implements Filterable {

    public Context context;
    public List<City> items;

    public CityRepository repository;

    public SearchListAdapter(Context context, List<City> items,CityRepository repository) {
        super();
        this.context = context;
        this.items = items;
        this.repository = repository;
    }

    @Override
    public int getCount() {
        // A null items list counts as zero rows. An empty-keyword filter result sets items to
        // null.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids do not stay with a city when the filtered
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and set up only when no recycled view is passed in. The holder saved
        // in the tag spares a findViewById call on each reuse.
        if (convertView==null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(android.R.id.text1);
            // The text color is set once at creation and is the same for every row, so recycled
            // rows keep it.
            holder.textView.setTextColor(ResourceHelper.getColor2(context, Colors.black));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        City item = items.get(position);
        holder.textView.setText(item.name);
        return convertView;
    }

    public class ViewHolder {
        public TextView textView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence keyword) {
                FilterResults filterResults = new FilterResults();
                // A blank or whitespace-only keyword returns results with null values and count 0.
                // publishResults then sets items to null and invalidates the list.
                if (keyword.toString().trim().length()==0) {
                    return filterResults;
                }
                // the keyword pattern is bound twice as query arguments
                StringBuilder builder = StringConcat.builderOf(keyword.toString().trim());
                String keywordPattern = StringConcat.appendDecoded(new byte[]{}, 253, builder);
                Cursor cursor = repository.getDatabase().query(StringDecoder.decode(new byte[]{}, 54), keywordPattern, keywordPattern);
                List<City> result = repository.readCities(cursor);
                // The cursor can be closed here because readCities has already copied every row
                // into City objects.
                cursor.close();
                filterResults.count = result.size();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence keyword, FilterResults result) {
                // The whole list is replaced. A count of 0 invalidates the data set, and any other
                // count notifies a change so getView redraws the rows.
                items = (List<City>) result.values;
                if (result.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
