/*
 * Binds a list of Data titles to RecyclerView rows, and each row view is itself a TextView. A tap
 * stores the row's position in the shared Glob.pos and then starts Article_Activity. That activity
 * reads the same field to pick its title and page, so the write has to come before the start.
 */
package renvaren.desikahaniya.guptrog;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * One row per Data title. A tap keeps the row's position in Glob.pos and opens its article.
 */
public class GuprRog_ListAdapter extends RecyclerView.Adapter<GuprRog_ListAdapter.ViewHolder> {

    private final Context context;
    private final List<Data> data;

    public GuprRog_ListAdapter(Context context, List<Data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.guptrog_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.title.setText(data.get(position).title);
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time. If
                // rows shift after binding, the stored index still points at the tapped row.
                Glob.pos = holder.getAdapterPosition();
                context.startActivity(new Intent(context, Article_Activity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast requires the root view of guptrog_list_item to be a TextView.
            title = (TextView) itemView;
        }
    }
}
