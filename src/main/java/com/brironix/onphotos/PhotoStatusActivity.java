/*
 * Runs a photo-status editor screen. A picked image is copied into a temp file, decoded at reduced
 * size into SharedState.photoBitmap, and framed in a square crop dialog. It is then shown in the
 * square main1 area under a text preview layer, and that area can be saved as a PNG. onCreate must
 * run first: it stores the screen size in SharedState, chooses tempFile and the content resolver,
 * and hands this activity to the listener objects it attaches to the buttons. Each time the text
 * editor dialog opens it rebinds many view fields, so those fields always refer to the latest
 * dialog.
 */
package com.brironix.onphotos;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photo editor screen. The photo to edit travels through SharedState.photoBitmap and the temp file,
 * and the screen dimensions are kept in SharedState for the layouts and the crop dialog.
 */
public class PhotoStatusActivity extends Activity
{
	/**
	 * Created and loaded only when AdIds.live_ads is true; otherwise it stays null.
	 */
	private AdView adView;
	/**
	 * Constructed on every onCreate, but it gets a listener and is loaded only when AdIds.live_ads
	 * is true.
	 */
	InterstitialAd interstitialAd;

	/**
	 * Set in onCreate to the external storage root when it is mounted, else to the app's private
	 * files directory. onActivityResult copies a picked image here and loadScaledBitmap reads it
	 * back by path.
	 */
	private File tempFile;
	int selectedShader;
	Bitmap originalBitmap, filteredBitmap;
	public static final String TEMP_PHOTO_FILE = "temp_photo.jpg";
	public static final String LOG_TAG = "Act_Camera_Gallary";

	ImageView selectPhotoButton, natureButton, emojiButton, sub1Image, removeAllButton, removeOneButton, saveButton, shareButton,
			opacityButton, textImage;

	RelativeLayout mainLayout, sub2Layout;

	private ContentResolver contentResolver;
	SeekBar opacitySeek;
	TextView nameLabel;
	EditText nameEditText;
	ProgressDialog progressDialog;
	Dialog cropDialog;
	String fileName;
	Double opacityLevel;
	private AlbumDirectory mediaHelper = null;

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permission, grantResults);
		// Only the first result is read. Both permission requests ask for the single
		// WRITE_EXTERNAL_STORAGE permission with request code 1; an interrupted request has none.
		if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
		{
			// The explanation dialog appears only on an explicit denial, not when the request was
			// interrupted.
			showPermissionDialog();
		}
	}

	/**
	 * Shows a full-screen dialog that an outside touch cannot dismiss, so it stays until one of
	 * its two buttons is pressed. Each button's listener receives both this activity and the
	 * dialog.
	 */
	private void showPermissionDialog()
	{
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pn_permission_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);

		Button btn_later = (Button) dialog.findViewById(R.id.btn_later);
		btn_later.setOnClickListener(new DismissDialogClickListener(this, dialog));

		Button btn_letdothis = (Button) dialog.findViewById(R.id.btn_letdothis);
		btn_letdothis.setOnClickListener(new OpenSettingsClickListener(this, dialog));
		dialog.show();
	}

	/**
	 * Renders a view into a new ARGB_8888 bitmap at 4 bytes per pixel, so a 1080x1080 view needs
	 * about 4.7 MB. A view that was never measured (height <= 0) is measured with UNSPECIFIED
	 * specs and laid out at the origin at its own wanted size. Otherwise its current size and
	 * position are used.
	 */
	public static Bitmap image_from_view(View view)
	{
		if (view.getMeasuredHeight() <= 0)
		{
			// UNSPECIFIED lets the view report its natural size. If that comes out as zero in
			// either direction, Bitmap.createBitmap throws IllegalArgumentException.
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Config.ARGB_8888);
			Canvas c = new Canvas(b);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(c);
			return b;
		} else
		{
			Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Config.ARGB_8888);
			Canvas c = new Canvas(b);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(c);
			return b;
		}
	}

	/**
	 * Copies until read returns -1, in 1 KB chunks. Only the bytes actually read are written, so
	 * the last partial chunk is not padded. Neither stream is closed here; the caller closes both.
	 */
	public static void paste_bit(InputStream input_stream, OutputStream output_stream) throws IOException
	{
		byte[] buffer = new byte[1024];
		int size = -1;
		while ((size = input_stream.read(buffer)) != -1)
		{
			output_stream.write(buffer, 0, size);
		}
	}

	public Uri bitmap_uri(Context context, Bitmap inImage)
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(CompressFormat.JPEG, 100, bytes);
		// insertImage stores the bitmap in MediaStore under the title "Title" and returns the new
		// content URI as a string, or null on failure. That null passes straight through as a null
		// Uri.
		String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "Title", null);
		return path == null ? null : Uri.parse(path);
	}

	/**
	 * Request code 1 routes the picked result to the copy-then-decode branch of onActivityResult.
	 */
	final void pickImage()
	{
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, 1);
	}

	/**
	 * On API 23 and up, a missing grant triggers a request and returns false, so the caller must
	 * try again once the user answers. The answer arrives in onRequestPermissionsResult.
	 */
	@SuppressLint("NewApi")
	public boolean isStoragePermissionGranted_gallery()
	{
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
		{
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
			{
				return true;
			} else
			{
				android.support.v4.app.ActivityCompat.requestPermissions(this,
						new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
				return false;
			}
		} else
		{ // permission is automatically granted on sdk<23 upon installation
			return true;
		}
	}

	/**
	 * Same check as the gallery variant with the same request code 1, so
	 * onRequestPermissionsResult cannot tell which of the two asked.
	 */
	@SuppressLint("NewApi")
	public boolean isStoragePermissionGranted_save()
	{
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
		{
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
			{
				return true;
			} else
			{
				android.support.v4.app.ActivityCompat.requestPermissions(this,
						new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
				return false;
			}
		} else
		{ // permission is automatically granted on sdk<23 upon installation
			return true;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results other than RESULT_OK are ignored entirely, and super is then not called either.
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{
			// The picked content URI is copied into tempFile so loadScaledBitmap can open it by
			// file path. Any exception in the copy or decode is only logged, and the user sees no
			// message.
			case 1:
				try
				{
					InputStream in = getContentResolver().openInputStream(data.getData());
					FileOutputStream out = new FileOutputStream(tempFile);
					paste_bit(in, out);
					out.close();
					in.close();
					// Null here means decoding failed, which leads to the toast below rather than
					// the crop dialog.
					SharedState.photoBitmap = loadScaledBitmap(tempFile.getPath());
					if (SharedState.photoBitmap != null)
					{
						select_dialog_option();
					} else
					{
						Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e)
				{
					Log.e(LOG_TAG, "Error while creating temp file", e);
				}
				break;
			// Request code 2 skips the copy and decodes whatever tempFile currently holds.
			case 2:
				SharedState.photoBitmap = loadScaledBitmap(tempFile.getPath());
				if (SharedState.photoBitmap != null)
				{
					select_dialog_option();
				} else
				{
					Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
				}
				break;
			case 3:
				Bitmap photo = BitmapFactory.decodeFile(tempFile.getPath());
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed()
	{
		// CLEAR_TOP removes any activities above an existing home screen instance; finish then
		// drops this editor as well.
		Intent Main = new Intent(getApplicationContext(), PN_HomeActivity.class);
		Main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(Main);
		finish();
	}

	Context context;
	Dialog secondaryDialog;
	LinearLayout shaderContainer;
	private boolean isOnline = false;

	/**
	 * Set to 1 by EffectLoadTask once the photo has been put behind sub1Image.
	 */
	int effectApplied = 0;
	/**
	 * -256 is 0xFFFFFF00, the same value as Color.YELLOW.
	 */
	int backgroundColor = -256;
	Boolean textEnabled = true;
	Boolean shaderEnabled = true;
	/**
	 * Eight opaque colors, indexed 0 to 7.
	 */
	int[] colorPalette = { Color.parseColor("#f44236"),// red
			Color.parseColor("#e91d62"),// pink
			Color.parseColor("#9b27b0"),// violet
			Color.parseColor("#3e50b4"),// blue
			Color.parseColor("#2095f2"),// light blue
			Color.parseColor("#019587"),// teal
			Color.parseColor("#4baf4f"),// green
			Color.parseColor("#fdc006"), // yellow
	};

	/**
	 * Decodes in two passes. The first reads only the bounds. The power-of-two sample size is then
	 * rounded from log2(longest side / 1024). For 4000x3000, log2(3.9) is about 1.97, which rounds
	 * to 2, giving scale 4 and a 1000x750 bitmap. For 2800 px, log2(2.73) is about 1.45, which
	 * rounds to 1, giving scale 2 and 1400 px, so the result can exceed 1024. Images no larger
	 * than 1024 on both sides decode at full size.
	 */
	private Bitmap loadScaledBitmap(String url)
	{
		Uri imgUri = fileUri(url);
		int REQUIRED_SIZE = 1024;

		try
		{
			// Decode image size
			InputStream instream = contentResolver.openInputStream(imgUri);
			BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
			boundsOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(instream, null, boundsOptions);
			instream.close();
			// Find the correct scale value. It should be the power of 2.
			int scale = 1;
			if (boundsOptions.outHeight > REQUIRED_SIZE || boundsOptions.outWidth > REQUIRED_SIZE)
			{
				scale = (int) Math.pow(2, (int) Math.round(Math.log(REQUIRED_SIZE
						/ (double) Math.max(boundsOptions.outHeight, boundsOptions.outWidth)) / Math.log(0.5)));
			}
			// Decode with inSampleSize
			InputStream instream2 = contentResolver.openInputStream(imgUri);
			BitmapFactory.Options option = new BitmapFactory.Options();
			option.inSampleSize = scale;
			// decodeStream returns null when the data is not a decodable image, and that null is
			// returned as is.
			Bitmap bm = BitmapFactory.decodeStream(instream2, null, option);
			instream2.close();
			return bm;
		} catch (FileNotFoundException e)
		{
			// Both failure kinds log the same message and fall through to return null.
			Log.e(LOG_TAG, "file " + url + " not found");
		} catch (IOException e)
		{
			Log.e(LOG_TAG, "file " + url + " not found");
		}
		return null;
	}

	/**
	 * Wraps SharedState.photoBitmap in a drawable on a background thread, then sets it as
	 * sub1Image's background on the UI thread. A progress dialog that cannot be cancelled is shown
	 * in between.
	 */
	public class EffectLoadTask extends AsyncTask<Void, Void, Void>
	{
		int colorIndex;
		BitmapDrawable shadedDrawable;

		public EffectLoadTask(int colorIndex)
		{
			this.colorIndex = colorIndex;
		}

		@SuppressLint({ "ClickableViewAccessibility", "CutPasteId" })
		@Override
		protected Void doInBackground(Void... arg0)
		{
			shadedDrawable = new BitmapDrawable(getResources(), SharedState.photoBitmap);
			return null;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// The dialog is kept in the activity field so onPostExecute can dismiss it.
			progressDialog = new ProgressDialog(PhotoStatusActivity.this);
			progressDialog.setMessage("\tLoading Effect...");
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@SuppressLint({ "ClickableViewAccessibility", "InlinedApi" })
		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			// Any exception while applying the drawable or closing the dialog is swallowed without
			// a message.
			try
			{
				sub1Image.setBackgroundDrawable(shadedDrawable);
				effectApplied = 1;
				if (progressDialog != null || progressDialog.isShowing())
				{
					progressDialog.dismiss();
				}
			} catch (Exception ex)
			{
				;
			}
		}
	}

	/**
	 * Adapter for the font list. Each row shows a sample phrase drawn in one asset font, in the
	 * order of the fontFiles array passed to the two-argument constructor.
	 */
	public class FontAdapter extends BaseAdapter
	{
		Context context = null;
		String[] fontFiles = null;

		public FontAdapter()
		{
		}

		@Override
		public int getCount()
		{
			return fontFiles.length;
		}

		@Override
		public Object getItem(int arg0)
		{
			return null;
		}

		@Override
		public long getItemId(int arg0)
		{
			return arg0;
		}

		@SuppressLint("ViewHolder")
		@Override
		public View getView(int index, View arg1, ViewGroup arg2)
		{
			// A fresh row is inflated on every call, without reusing the recycled view, and the
			// typeface is loaded from assets each time.
			View view = getLayoutInflater().inflate(R.layout.pn_color, arg2, false);
			TextView tv = (TextView) view.findViewById(R.id.text1_font);
			tv.setText(fontFiles[index]);
			Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), fontFiles[index]);
			tv.setTypeface(myTypeface);
			// This second setText replaces the file name, so every row shows the same sample
			// phrase in a different font.
			tv.setText("Text Font");
			return view;
		}

		public FontAdapter(Context context, String[] files)
		{
			this.context = context;
			this.fontFiles = files;
		}
	}

	/**
	 * Opens the crop box with a square frame, screenWidth on each side, matching the square main1
	 * area of the screen. It needs SharedState.screenWidth (set in onCreate) and photoBitmap to be
	 * set first.
	 */
	@SuppressLint("NewApi")
	public void select_dialog_option()
	{
		// Each call creates a new dialog and stores it in cropDialog, replacing the previous
		// reference.
		cropDialog = new Dialog(PhotoStatusActivity.this, R.style.FullHeightDialog);
		cropDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		cropDialog.setContentView(R.layout.pn_crop_box);

		final RelativeLayout relLayout_main_image = (RelativeLayout) cropDialog.findViewById(R.id.main1);

		final PN_TouchImageView imageView = (PN_TouchImageView) cropDialog.findViewById(R.id.crop);
		relLayout_main_image.getLayoutParams().width = SharedState.screenWidth;
		relLayout_main_image.getLayoutParams().height = SharedState.screenWidth;
		imageView.setImageBitmap(SharedState.photoBitmap);
		imageView.setOnTouchImageViewListener(new TouchMoveListener(PhotoStatusActivity.this));

		Button done = (Button) cropDialog.findViewById(R.id.done);
		// The done listener receives the whole square frame layout, while the rotate listener
		// receives only the touch image view.
		done.setOnClickListener(new ImageCaptureClickListener(PhotoStatusActivity.this, relLayout_main_image));

		Button rotate = (Button) cropDialog.findViewById(R.id.rotate);
		rotate.setOnClickListener(new RotateClickListener(PhotoStatusActivity.this, imageView));
		cropDialog.show();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; Android throws if they are
		// requested afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.pn_photo_status_activity);

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		// getSize gives the area available to the app. size.x drives every square below, so a
		// 1080-wide portrait screen gives 1080x1080 squares.
		display.getSize(size);
		SharedState.screenWidth = size.x;
		SharedState.screenHeight = size.y;

		interstitialAd = new InterstitialAd(PhotoStatusActivity.this, AdIds.ADS_FB_INTER_ID);
		if (AdIds.live_ads)
		{
			RelativeLayout adView_lLay = (RelativeLayout) findViewById(R.id.adViewContainer);
			adView = new AdView(this, AdIds.ADS_FB_BANNER_ID, AdSize.BANNER_320_50);
			adView_lLay.addView(adView);
			adView.loadAd();
			// Failures while attaching the listener or loading the interstitial are ignored, and
			// the screen still opens.
			try
			{
				interstitialAd.setAdListener(new SaveImageAdListener(PhotoStatusActivity.this));
				interstitialAd.loadAd();
			} catch (Exception e)
			{
				;
			}
		}

		contentResolver = getContentResolver();
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
		{
			tempFile = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE);
		} else
		{
			tempFile = new File(getFilesDir(), TEMP_PHOTO_FILE);
		}

		// The first assignment is replaced at once. FROYO is API 8, so PicturesAlbumDirectory is
		// used on API 8 and up.
		mediaHelper = new ExternalAlbumDirectory();
		mediaHelper = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) ? new PicturesAlbumDirectory()
				: new ExternalAlbumDirectory();
		context = this;
		textImage = (ImageView) findViewById(R.id.for_text);
		removeOneButton = (ImageView) findViewById(R.id.r_o_text);
		removeAllButton = (ImageView) findViewById(R.id.r_a_text);
		saveButton = (ImageView) findViewById(R.id.btn_save);
		shareButton = (ImageView) findViewById(R.id.btn_share);
		opacityButton = (ImageView) findViewById(R.id.opacity);
		selectPhotoButton = (ImageView) findViewById(R.id.select_photo);
		emojiButton = (ImageView) findViewById(R.id.emoji);
		natureButton = (ImageView) findViewById(R.id.nature);
		mainLayout = (RelativeLayout) findViewById(R.id.main1);
		sub1Image = (ImageView) findViewById(R.id.sub1);
		sub2Layout = (RelativeLayout) findViewById(R.id.sub2_text);
		// isOnline becomes true when either mobile or Wi-Fi reports CONNECTED. It is computed once
		// at creation and not updated later.
		ConnectivityManager cmanager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = cmanager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifi = cmanager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
				|| (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED))
		{
			isOnline = true;
		} else
		{
			isOnline = false;
		}

		// The main area is a square of screen width, and the photo and text layers are as tall.
		mainLayout.getLayoutParams().width = SharedState.screenWidth;
		mainLayout.getLayoutParams().height = SharedState.screenWidth;
		sub1Image.getLayoutParams().height = SharedState.screenWidth;
		sub2Layout.getLayoutParams().height = SharedState.screenWidth;
		// The photo layer starts with the image SharedState.moti[8] as its backdrop.
		sub1Image.setBackgroundDrawable(
				new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), SharedState.moti[8])));
		opacitySeek = (SeekBar) findViewById(R.id.seekbar1);
		// The slider starts hidden at its maximum while sub1Image is fully opaque, so slider and
		// alpha agree from the start.
		opacitySeek.setVisibility(View.GONE);
		opacityButton.setOnClickListener(new ToggleVisibilityClickListener(PhotoStatusActivity.this));
		opacitySeek.setProgress(opacitySeek.getMax());
		sub1Image.setAlpha(1.0f);
		opacitySeek.setOnSeekBarChangeListener(new AlphaSeekBarListener(PhotoStatusActivity.this));
		selectPhotoButton.setOnClickListener(new ShowAdClickListener(PhotoStatusActivity.this));
		emojiButton.setOnClickListener(new StickerButtonClickListener(PhotoStatusActivity.this));
		natureButton.setOnClickListener(new MotiButtonClickListener(PhotoStatusActivity.this));
		textImage.setOnClickListener(new ShowTextDialogClickListener(PhotoStatusActivity.this));
		textPreview = new TextPreviewView(PhotoStatusActivity.this, null);
		// Clearing sub2Layout first leaves the text preview as its only child.
		sub2Layout.removeAllViews();
		sub2Layout.addView(textPreview);
		removeOneButton.setOnClickListener(new RemoveImageClickListener(PhotoStatusActivity.this));
		removeAllButton.setOnClickListener(new ClearPhotosClickListener(PhotoStatusActivity.this));
		saveButton.setOnClickListener(new SaveImageClickListener(PhotoStatusActivity.this));
		shareButton.setOnClickListener(new ShareImageClickListener(PhotoStatusActivity.this));
		String statusText = SharedState.statusText;
		// When SharedState.statusText already holds text, the text editor opens at once with that
		// text filled in.
		if (statusText != null && statusText.length() > 0)
		{
			this.showTextDialog();
		}
	}

	/**
	 * Replaced by a new preview view on every onCreate; it fills sub2Layout.
	 */
	TextPreviewView textPreview;
	InputMethodManager inputMethodManager;
	ListView fontList;
	GridView colorGrid;
	GridView shaderGrid;
	ImageView colorMainButton;
	/**
	 * Nine swatch drawables for the color grid; the ninth, button20, differs in naming from the
	 * eight colN swatches.
	 */
	int[] colorSwatchIds = { R.drawable.col1, R.drawable.col2, R.drawable.col3, R.drawable.col4,
			R.drawable.col5, R.drawable.col6, R.drawable.col7, R.drawable.col8, R.drawable.button20 };
	Button metalButton, candyButton, colorButton, shadeButton, fontButton, textButton;
	ImageView saveDialogButton;
	ShaderImageAdapter shaderAdapter;
	RelativeLayout mainRelLayout;
	/**
	 * Asset font names; a font's position in this array is its row in the font list.
	 */
	String[] fontFiles = { "fontstatus1.otf", "fontstatus2.ttf", "fontstatus3.ttf", "fontstatus4.ttf",
			"fontstatus5.otf", "fontstatus6.otf", "fontstatus7.otf", "fontstatus8.ttf", "fontstatus9.otf",
			"fontstatus10.ttf" };

	protected void setupColorGrid()
	{
		// The adapter is built with the application context rather than the activity.
		colorGrid.setAdapter(new ImageGridAdapter(getApplicationContext(), colorSwatchIds));
		colorGrid.setOnItemClickListener(new ColorItemClickListener(PhotoStatusActivity.this));
	}

	@SuppressLint("WrongConstant")
	protected void showTextDialog()
	{
		opacitySeek.setVisibility(View.GONE);
		final Dialog imageDetailDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		imageDetailDialog.setContentView(R.layout.pn_addtext_dialogbox);
		imageDetailDialog.setCancelable(true);
		imageDetailDialog.setTitle(" Edit Your Name : ");
		inputMethodManager = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		nameEditText = (EditText) imageDetailDialog.findViewById(R.id.edittext1);
		nameLabel = (TextView) imageDetailDialog.findViewById(R.id.textview1);
		fontList = (ListView) imageDetailDialog.findViewById(R.id.listview1);
		shaderContainer = (LinearLayout) imageDetailDialog.findViewById(R.id.for_shader);
		colorGrid = (GridView) imageDetailDialog.findViewById(R.id.gridview1);
		fontButton = (Button) imageDetailDialog.findViewById(R.id.btn_font);
		shadeButton = (Button) imageDetailDialog.findViewById(R.id.btn_shade);
		colorButton = (Button) imageDetailDialog.findViewById(R.id.btn_color);
		candyButton = (Button) imageDetailDialog.findViewById(R.id.btn_candy);
		metalButton = (Button) imageDetailDialog.findViewById(R.id.btn_metal);
		textButton = (Button) imageDetailDialog.findViewById(R.id.btn_text);
		saveDialogButton = (ImageView) imageDetailDialog.findViewById(R.id.btn_save);
		mainRelLayout = (RelativeLayout) imageDetailDialog.findViewById(R.id.main_rel);
		colorMainButton = (ImageView) imageDetailDialog.findViewById(R.id.btn_color_main);
		colorMainButton.setOnClickListener(new ColorPickerClickListener(PhotoStatusActivity.this));
		shaderGrid = (GridView) imageDetailDialog.findViewById(R.id.gv_shader);
		// The watcher is attached before setText, so prefilling from SharedState.statusText also
		// fires it once.
		nameEditText.addTextChangedListener(new PhotoTextWatcher(PhotoStatusActivity.this));
		nameEditText.setOnFocusChangeListener(new FocusHideKeyboardListener(PhotoStatusActivity.this));
		nameEditText.setText(SharedState.statusText);
		fontList.setAdapter(new FontAdapter(PhotoStatusActivity.this, fontFiles));
		fontList.setOnItemClickListener(new FontItemClickListener(PhotoStatusActivity.this));
		setupColorGrid();
		fontButton.setOnClickListener(new ShowFontListClickListener(PhotoStatusActivity.this));
		shadeButton.setOnClickListener(new ShowShaderPanelClickListener(PhotoStatusActivity.this));
		colorButton.setOnClickListener(new ShowColorGridClickListener(PhotoStatusActivity.this));
		// The shader grid opens on the candy image set; the candy and metal buttons have their own
		// listeners.
		shaderAdapter = new ShaderImageAdapter(getApplicationContext(), SharedState.img_candy);
		shaderGrid.setAdapter(shaderAdapter);
		candyButton.setOnClickListener(new CandyStyleClickListener(PhotoStatusActivity.this));
		metalButton.setOnClickListener(new MetalStyleClickListener(PhotoStatusActivity.this));
		textButton.setOnClickListener(new TextStyleClickListener(PhotoStatusActivity.this));
		shaderGrid.setOnItemClickListener(new ShaderItemClickListener(PhotoStatusActivity.this));
		// The save listener receives this dialog, since the dialog is a local variable and not a
		// field.
		saveDialogButton.setOnClickListener(new SaveTextClickListener(PhotoStatusActivity.this, imageDetailDialog));
		imageDetailDialog.show();
	}

	private Uri fileUri(String filename)
	{
		File tempFile = new File(filename);
		Uri imgUri = Uri.fromFile(tempFile);
		return imgUri;
	}

	/**
	 * Saves exactly what the square main1 layout shows, taken from its drawing cache, as a PNG.
	 * The file goes to external storage under DCIM/<app_name>/, a folder rebuilt here whatever
	 * folder is passed in. After writing, it triggers a media scan, shows a toast and moves to the
	 * creations screen.
	 */
	final void saveImage(String folder, int SaveDir, Bitmap SourceBitmap)
	{
		folder = Environment.getExternalStorageDirectory().toString() + "/DCIM/"
				+ getApplicationContext().getResources().getString(R.string.app_name) + "/";
		final RelativeLayout relLayout_main_image = (RelativeLayout) findViewById(R.id.main1);
		// The drawing cache must be enabled before getDrawingCache returns a bitmap of the
		// layout's current contents.
		relLayout_main_image.setDrawingCacheEnabled(true);
		SharedState.bmp = relLayout_main_image.getDrawingCache();

		FileOutputStream out = null;
		File dir = new File(folder);
		if (!dir.exists())
			dir.mkdirs();

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		// The name comes from the fileName field, so it must be set beforehand; a null field
		// yields the file name "null.png".
		File f = new File(folder, fileName + ".png");
		try
		{
			f.createNewFile();
			out = new FileOutputStream(f, true);
			// PNG is lossless, so the quality value 100 has no effect on the output.
			SharedState.bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
			byte[] b = stream.toByteArray();
			out.write(b);
			out.close();
			// The scan broadcast lets the gallery index the new file.
			mediaScanIntent.setData(Uri.fromFile(f));
			sendBroadcast(mediaScanIntent);
			Toast.makeText(getApplicationContext(), "Image saved", Toast.LENGTH_SHORT).show();
			Intent myCreation = new Intent(this, PN_MyCreationActivity.class);
			// NEW_TASK together with CLEAR_TASK starts the creations screen in a fresh task with
			// nothing under it, so Back from there does not return here.
			myCreation.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(myCreation);
			finish();
		} catch (FileNotFoundException e)
		{
			// On failure the stack trace is printed and the editor stays open, with no toast.
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
