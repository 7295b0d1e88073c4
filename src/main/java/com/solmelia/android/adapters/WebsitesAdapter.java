/*
 * Fills a grid of shortcut buttons with site names for the user's language and opens the matching
 * web address when one is tapped. The language setting is read fresh each time by two parallel
 * lookups, one for labels and one for addresses. Both follow the same chain of locale codes, so a
 * given position names and opens the same site. getView creates and styles a button only when none
 * is recycled, then sets its label, hides it if the label is empty, and replaces its click
 * listener with one bound to the current position.
 */
package com.solmelia.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Websites;
import com.solmelia.android.util.GoogleAnalytics;
import com.solmelia.android.view.IfitButton;

public class WebsitesAdapter extends BaseAdapter {

	/**
	 * Each label array pairs by index with the link array of the same locale, so entries must be
	 * added or reordered in both together.
	 */
	private String[] usButtonTexts = {
			"iFit", "Fox News", "Facebook", "Fox Sports",
			"Google", "ABC News", "YouTube", "Fox TV", "Yahoo"
	};
	private String[] usButtonLinks = {
			"http://www.solmelia.com", "http://www.foxnews.com/",
			"http://www.facebook.com/", "http://foxsports.com/",
			"http://www.google.com/", "http://www.abcnews.com/",
			"http://m.youtube.com", "http://m.fox.com/",
			"http://www.yahoo.com"
	};

	private String[] spainButtonTexts = {
			"iFit", "elpais", "Facebook", "La 1",
			"Google", "ABC News", "YouTube", "Telecinco", "Yahoo"
	};
	private String[] spainButtonLinks = {
			"http://www.solmelia.com", "http://www.elpais.com/",
			"http://www.facebook.com/", "http://www.rtve.es/directo/la-1",
			"http://www.google.com/", "http://www.abc.es/",
			"http://m.youtube.com", "http://www.telecinco.es", "http://www.yahoo.com"
	};

	private String[] italianButtonTexts = {
			"iFit", "city", "Facebook", "Rai 1",
			"Google", "la gazzetta dello sport", "YouTube", "MTV", "Yahoo"
	};
	private String[] italianButtonLinks = {
			"http://www.solmelia.com", "http://www.corriere.it",
			"http://www.facebook.com/", "http://www.rai1.rai.it",
			"http://www.google.com/", "http://www.gazzetta.it/",
			"http://m.youtube.com", "http://www.mtv.it", "http://www.yahoo.com"
	};

	private String[] portugalButtonTexts = {
			"iFit", "correio da manha", "Facebook", "rtp 1",
			"Google", "records", "YouTube", "sic", "Yahoo"
	};
	private String[] portugalButtonLinks = {
			"http://www.solmelia.com", "http://www.correiomanha.pt",
			"http://www.facebook.com/", "http://www.rtp.pt/play/direto/rtp1",
			"http://www.google.com/", "http://www.record.xl.pt",
			"http://m.youtube.com", "http://www.sic.pt", "http://www.yahoo.com"
	};

	private String[] germanButtonTexts = {
			"iFit", "Bild", "Facebook", "Das Erste",
			"Google", "Der freitag", "YouTube", "arte", "Yahoo"
	};
	private String[] germanButtonLinks = {
			"http://www.solmelia.com", "http://m.bild.de",
			"http://www.facebook.com/", "http://m.daserste.de",
			"http://www.google.com/", "http://m.freitag.de",
			"http://m.youtube.com", "http://www.arte.tv/de", "http://www.yahoo.com"
	};

	private String[] netherlandButtonTexts = {
			"iFit", "Algemeen Dagblad", "Facebook", "NPO 1",
			"Google", "Metro", "YouTube", "RTL4", "Yahoo"
	};
	private String[] netherlandButtonLinks = {
			"http://www.solmelia.com", "http://www.ad.nl",
			"http://www.facebook.com/", "http://www.npo.nl/live/npo-1",
			"http://www.google.com/", "http://www.clubmetro.nl",
			"http://m.youtube.com", "http://www.rtl4.nl", "http://www.yahoo.com"
	};

	private String[] russialandButtonTexts = {
			"iFit", "Izvestia", "Facebook", "Rossia1 / Pervy Kanal",
			"Google", "Argoumenty i Fakty", "YouTube", "RTR Planeta", "Yahoo"
	};
	private String[] russiaButtonLinks = {
			"http://www.solmelia.com", "http://izvestia.ru",
			"http://www.facebook.com/", "http://www.1tv.ru",
			"http://www.google.com/", "http://www.aif.ru",
			"http://m.youtube.com", "http://rtr-planeta.com", "http://www.yahoo.com"
	};



    /**
     * This set has twelve entries, two of them empty. The empty labels produce invisible buttons,
     * and the matching links are empty too.
     */
    private String[] chinaButtonTexts = {
            "iFit", "新浪sina.com ", "新浪微博", "优酷Youku",
            "百度Baidu.com", "网易163.com ", "腾讯微博", "腾讯v.qq.com",
            "", "凤凰网", "","爱奇艺iQIYI"
    };

    private String[] chinaButtonLinks = {
            "http://www.solmelia.com", "http://dailynews.sina.com/bg/",
            "http://weibo.com/login.php", "http://www.youku.com/",
            "http://baidu.com", "http://www.163.com/",
            "http://www.qq.com/", "http://v.qq.com/",
            "", "http://www.ifeng.com/", "","http://www.iqiyi.com/"
    };

	private Context mContext;

	@Override
	public int getCount() {
		// The count follows the current language: nine for most locales and twelve for zh_CN.
		return getButtonTextsFromLanguage().length;
	}

	public WebsitesAdapter(Context c) {
		mContext = c;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		IfitButton button;
		if (convertView == null) { // if it's not recycled, initialize some attributes
			button = new IfitButton(mContext);
			// Fills the full width, and the height wraps the text (-2).
			button.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
			button.setTextColor(Color.WHITE);
			button.setTextSize(18);
			button.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			button.setBackgroundResource(R.drawable.grey_btn);
		} else {
			button = (IfitButton) convertView;
		}
		// Label, visibility and listener are set on every bind, because a recycled button may have
		// shown another position or another language's set.
		button.setText(getButtonTextsFromLanguage()[position]);
		if (button.getText().length() <= 0)
			button.setVisibility(View.INVISIBLE);
		else
			button.setVisibility(View.VISIBLE);
		// A new listener is created on each bind and captures this call's position. The address is
		// looked up at tap time, so it follows the language in effect when the button is tapped.
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clears the stored last video address before opening the site, and afterwards
				// records the chosen address as a browser favorite event.
				Ifit.model().setLastVideoUrl("");
				String url = getButtonLinkFromLanguage(position);
				Websites.openUrl(url);
				new GoogleAnalytics(mContext).sendBrowserFavoriteClicked(url);
			}
		});
		return button;
	}

	/**
	 * Locale codes are compared case-insensitively, so "ZH_cn" matches zh_CN. Any code not listed,
	 * such as fr_FR, falls back to the US set.
	 */
	public String[] getButtonTextsFromLanguage() {
		String language = Ifit.model().getUserSettings().getLanguage();
		if (language.equalsIgnoreCase("zh_CN"))
			return chinaButtonTexts;
		else if (language.equalsIgnoreCase("nl_NL"))
			return netherlandButtonTexts;
		else if (language.equalsIgnoreCase("en_US"))
			return usButtonTexts;
		else if (language.equalsIgnoreCase("de_DE"))
			return germanButtonTexts;
		else if (language.equalsIgnoreCase("it_IT"))
			return italianButtonTexts;
		else if (language.equalsIgnoreCase("pt_PT"))
			return portugalButtonTexts;
		else if (language.equalsIgnoreCase("ru_RU"))
			return russialandButtonTexts;
		else if (language.equalsIgnoreCase("es_ES"))
			return spainButtonTexts;
		else
			return usButtonTexts;
	}

	/**
	 * Uses the same chain as getButtonTextsFromLanguage so that a position maps to the link of the
	 * label it shows. The position must fall within that locale's array.
	 */
	public String getButtonLinkFromLanguage(int position) {
		String language = Ifit.model().getUserSettings().getLanguage();
		if (language.equalsIgnoreCase("zh_CN"))
			return chinaButtonLinks[position];
		else if (language.equalsIgnoreCase("nl_NL"))
			return netherlandButtonLinks[position];
		else if (language.equalsIgnoreCase("en_US"))
			return usButtonLinks[position];
		else if (language.equalsIgnoreCase("de_DE"))
			return germanButtonLinks[position];
		else if (language.equalsIgnoreCase("it_IT"))
			return italianButtonLinks[position];
		else if (language.equalsIgnoreCase("pt_PT"))
			return portugalButtonLinks[position];
		else if (language.equalsIgnoreCase("ru_RU"))
			return russiaButtonLinks[position];
		else if (language.equalsIgnoreCase("es_ES"))
			return spainButtonLinks[position];
		else
			return usButtonLinks[position];
	}

	/**
	 * Items are not exposed as objects; the grid is driven only by position.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

}
