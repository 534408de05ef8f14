/*
 * Binds a list of Actors1 entries to list rows, each showing a logo and a banner loaded with
 * Glide, a name, a description and a blinking install image. Rows are recycled through a
 * ViewHolder kept as the view's tag, so child views are looked up only when a row is first
 * inflated.
 */
package renvaren.desikahaniya.guptrog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class ActorAdapter1 extends ArrayAdapter<Actors1> {
    Context context;
    ArrayList<Actors1> actorList;
    LayoutInflater inflater;
    int resource;
    ViewHolder holder;
    private Animation blinkanimation;
    public ActorAdapter1(Context context, int resource, ArrayList<Actors1> objects) {
        super(context, resource, objects);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.resource = resource;
        actorList = objects;

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        blinkanimation = AnimationUtils.loadAnimation(getContext(), R.anim.blink);

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child views are found once and cached in the holder through setTag.
        if (v == null) {


            holder = new ViewHolder();
            v = inflater.inflate(resource, null);
            holder.imageview = (ImageView) v.findViewById(R.id.applogo);
            holder.imagebanner = (ImageView) v.findViewById(R.id.banner);
            holder.imginstall = (ImageView) v.findViewById(R.id.installbtn);
            holder.tvName = (TextView) v.findViewById(R.id.appname1);
            holder.tvdescription = (TextView) v.findViewById(R.id.appdescription);
            v.setTag(holder);

        } else {
            // A recycled row reuses the holder cached when it was first inflated, so it must come
            // from this adapter's own layout.
            holder = (ViewHolder) v.getTag();
        }

        // Both images use DiskCacheStrategy.ALL, so Glide keeps the source and the resized results
        // on disk, and loading into a recycled ImageView replaces any earlier request for it.
        Glide.with(getContext())
                .load(actorList.get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(holder.imageview);

        Glide.with(getContext())
                .load(actorList.get(position).getBannerimage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(holder.imagebanner);



        holder.tvName.setText(actorList.get(position).getName());
        holder.tvdescription.setText(actorList.get(position).getdescription());
        holder.imginstall.startAnimation(blinkanimation);

        return v;

    }

    static class ViewHolder {
        public ImageView imageview;
        public ImageView imagebanner;
        public ImageView imginstall;
        public TextView tvName;

        public TextView tvdescription;
    }

}
