/*
 * Shows one image in an ImageView for a short skin-tag code, in two ways that both accept the same
 * eighteen codes. newSkinTag fetches most tags over the network through Glide and uses packaged
 * drawables only for "n", "n2" and "cz", while oldSkinTag sets a packaged drawable for every code
 * and needs no Context. Both methods are static, hold no state and pick their branch through an
 * exact, case-sensitive if-else chain, so the first match wins and nothing after it is tested.
 */
package com.jaltevio.io;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class MLBB {
	
	/**
	 * The class has no fields and both methods are static, so an instance is never needed to call
	 * them.
	 */
	public MLBB(){
		
	}
	
	/**
	 * Most codes load a remote image with Glide. "n", "n2" and "cz" use bundled drawables instead,
	 * after clearing any remote load still pending for the view.
	 * Codes match exactly and are case-sensitive. An unknown code leaves the view's current image
	 * as it was. skintag must be non-null, since equals is called on it.
	 */
	public static void newSkinTag(ImageView imageview, String skintag, Context context){
		// "n" and "n2" take separate branches but do exactly the same thing, so the view ends up
		// with the same placeholder for either code.
		if(skintag.equals("n")) {
			
			// Without this clear, a remote load started by an earlier call on the same view, for
			// example a reused list row, could finish after setImageResource and replace the
			// placeholder with the old tag.
			Glide.with(context).clear(imageview);
			imageview.setImageResource(R.drawable.null_image);
			
		}else
		if(skintag.equals("n2")){
		
			Glide.with(context).clear(imageview);
			imageview.setImageResource(R.drawable.null_image);
			
		}else
		if(skintag.equals("el")){
			
			// No clear is needed before a remote load, because Glide's into on an ImageView
			// cancels any request already tied to that view before starting this one.
			Glide.with(context)
						.load (Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/a/a1/Elite_Skin_Tag.png"))
						.into(imageview);
			
		} else
		if(skintag.equals("s")){
			
			Glide.with(context)
						.load (Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/e/ed/Special_Skin_Tag.png"))
						.into(imageview);
			
		} else
		if(skintag.equals("ep")){
			
			Glide.with(context)
						.load (Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/6/6e/Epic_Skin_Tag.png"))
						.into(imageview);
			
		} else
		if(skintag.equals("z")){
			
			Glide.with(context)
						.load (Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/2/2c/Zodiac_Skin_Tag.png"))
						.into(imageview);
			
		} else
		if(skintag.equals("l")){
			
			
	
			Glide.with(context)
						.load (Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/3/33/Legend_Skin_Tag.png"))
						.into(imageview);
			
		} else
		if(skintag.equals("sl")){
			
			Glide.with(context)
						.load (Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/2/26/Starlight_Skin_Tag.png"))
						.into(imageview);
			
		} else
		if(skintag.equals("sl2")){
			
			Glide.with(context)
						.load (Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/a/a6/Annual_Starlight_Skin_Tag.png"))
						.into(imageview);
			
		} else
		if(skintag.equals("lb")){
			
			Glide.with(context)
						.load (Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/5/54/Lightborn_Skin_Tag.png"))
						.into(imageview);
			
		} else
		if(skintag.equals("hr")){
			
			Glide.with(context)
						.load (Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/8/80/HERO_Skin_Tag.png"))
						.into(imageview);
			
		} else
		if(skintag.equals("ct")){
			
			Glide.with(context)
						.load (Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/4/4c/Collector_Skin_Tag.png"))
						.into(imageview);
			
		} else
		if(skintag.equals("kof")){
			
			Glide.with(context)
						.load (Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/7/7f/KOF_Skin_Tag.png"))
						.into(imageview);
			
		} else
		if(skintag.equals("m1")){
			
			Glide.with(context)
						.load (Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/0/06/M1_Skin_Tag.png"))
						.into(imageview);
			
		} else
		if(skintag.equals("m2")){
			
			Glide.with(context)
						.load (Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/4/4e/M2_Skin_Tag.png"))
						.into(imageview);
			
		} else
		if(skintag.equals("cz")){
			
			
			// "cz" has no remote image in either method, so both show the same packaged drawable
			// for it.
			Glide.with(context).clear(imageview);
			imageview.setImageResource(R.drawable.custom_skin_tag);
			
		}  else
	    if(skintag.equals("st")){
	    	
	    	Glide.with(context)
					.load (Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/1/1b/S.T.U.N._Skin_Tag.png"))
					.into(imageview);
	    	
	    }else
		if(skintag.equals("pq")){
			
			Glide.with(context)
						.load (Uri.parse("https://static.wikia.nocookie.net/mobile-legends/images/8/84/Pacquiao_Licensed_Skin_Tag.png"))
						.into(imageview);
			
		}
		
	}
	
	/**
	 * Uses the same code table as newSkinTag, but sets each image at once from packaged drawables.
	 * It does not clear Glide, so a remote load started earlier on the same view by newSkinTag may
	 * still finish and replace the image set here. An unknown code changes nothing, and a null
	 * skintag throws a NullPointerException from equals.
	 */
	public static void oldSkinTag(ImageView imageview, String skintag){
		
		if (skintag.equals("n")) {
			
			imageview.setImageResource(R.drawable.null_image);
			
		}else
		if(skintag.equals("n2")){
			
			imageview.setImageResource(R.drawable.null_image);
			
		}else
		if(skintag.equals("el")){
			
			imageview.setImageResource(R.drawable.elite_skin_tag);
			
		} else
		if(skintag.equals("s")){
			
			imageview.setImageResource(R.drawable.special_skin_tag);
			
		} else
		if(skintag.equals("ep")){
			
			imageview.setImageResource(R.drawable.epic_skin_tag);
			
		} else
		if(skintag.equals("z")){
			
			imageview.setImageResource(R.drawable.zodiac_skin_tag);
			
		} else
		if(skintag.equals("l")){
			
			imageview.setImageResource(R.drawable.legend_skin_tag);
			
		} else
		if(skintag.equals("sl")){
			
			imageview.setImageResource(R.drawable.starlight_skin_tag);
			
		} else
		if(skintag.equals("sl2")){
			
			imageview.setImageResource(R.drawable.annual_starlight_skin_tag);
			
		} else
		if(skintag.equals("lb")){
			
			imageview.setImageResource(R.drawable.lightborn_skin_tag);
			
		} else
		if(skintag.equals("hr")){
			
			imageview.setImageResource(R.drawable.hero_skin_tag);
			
		} else
		if(skintag.equals("ct")){
			
			imageview.setImageResource(R.drawable.collector_akin_tag);
			
		} else
		if(skintag.equals("kof")){
			
			imageview.setImageResource(R.drawable.kof_skin_tag);
			
		} else
		if(skintag.equals("m1")){
			
			imageview.setImageResource(R.drawable.m1_skin_tag);
			
		} else
		if(skintag.equals("m2")){
			
			imageview.setImageResource(R.drawable.m2_skin_tag);
			
		} else
		if(skintag.equals("cz")){
			
			
			imageview.setImageResource(R.drawable.custom_skin_tag);
			
		}  else
	    if(skintag.equals("st")){
	    	
	    	
	    	imageview.setImageResource(R.drawable.stun_skin_tag);
	    	
	    } else
		if(skintag.equals("pq")){
			
			
			imageview.setImageResource(R.drawable.pacquiao_skin_tag);
			
		}
	}

}
