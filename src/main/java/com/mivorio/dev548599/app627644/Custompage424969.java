package com.mivorio.dev548599.app627644;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage424969 extends SherlockActivity
{
  // ---------------------------------------------------------------------
  // Members
  // ---------------------------------------------------------------------
	
  WebView webView;
	
  // The Action Bar style index.
  int actionBarStyle = -1;
  
  private int lastMenuId = -1;
  
  boolean cacheEnabled = true;
  
  boolean showProgressOnMenu = false;
  
  boolean geolocationEnabled = false;
  
  private boolean zoomEnabled = true;
  
  // A reference to the theme helper.
  private static ThemeHelper themeHelper = new ThemeHelper();

  // ---------------------------------------------------------------------
  // Methods
  // ---------------------------------------------------------------------

  // Safe method invocation helper.
  private void invokeWebViewMethod( String methodName )
  {
	if( webView != null)  
    {
      try
      {
        // The method is looked up by name at run time, so a WebView without that public
        // no-argument method simply skips the call.
        Method method = WebView.class.getMethod(methodName);
        // An exception thrown inside the called method arrives wrapped in
        // InvocationTargetException and is swallowed as well.
        method.invoke(webView);     
      }
      catch(NoSuchMethodException | IllegalAccessException | InvocationTargetException ex)
      {
        // We don't care about exceptions.
      }   
    }    
  }
  
  @Override
  public void onBackPressed()
  {
    PageLifecycle.onBackPressed( this );
    super.onBackPressed();
  }
  
  @Override
  public void onCreate( Bundle savedInstanceState )
  {
    super.onCreate( savedInstanceState );
    setContentView( R.layout.custompage424969 );

    // Set up the Action Bar style.
    if( actionBarStyle == -1) actionBarStyle = ActionBarHelper.getActionBarStyle( this );

	// Configure the action bar.
	ActionBar actionBar = getSupportActionBar();
	if (actionBar != null)
	{
	  ActionBarHelper.setupActionBar( actionBar, false, themeHelper.getThemeSetting( this, "classic") );
	  ActionBarHelper.applyActionBarStyle( this, actionBar, actionBarStyle );
	}

	// Set up the web view ....
    CookieSyncManager.createInstance( this );

	webView = (WebView)this.findViewById( R.id.webView1 );

    // Set up the WebChromeClient.
	webView.setWebChromeClient( new WebChromeClient424969( this ) );
	
	// Enable geolocation, as required.
	if( geolocationEnabled ) webView.getSettings().setGeolocationEnabled( true );
	
	// Set up the WebViewClient.	
	webView.setWebViewClient( new WebViewClient424969( this ) );
	    
	  // Enable JavaScript.
	  webView.getSettings().setJavaScriptEnabled( true );
	  webView.getSettings().setJavaScriptCanOpenWindowsAutomatically( true );
	  webView.getSettings().setLightTouchEnabled( true );
	  
	  //So we can use HTML5 local storage features.
	  webView.getSettings().setDatabaseEnabled( true );
	  // For a package named a.b this gives "/data/data/a.b/databases/".
	  webView.getSettings().setDatabasePath( "/data/data/" + this.getPackageName() + "/databases/" );
	  webView.getSettings().setDomStorageEnabled( true);

	  // ECLAIR_MR1 is API 7, so plugins are switched on only from API 8, where setPluginState
	  // exists.
	  if( android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1 )
	  {
		webView.getSettings().setPluginState( WebSettings.PluginState.ON );  
	  }		  

	  // One flag drives the zoom controls, zoom support, overview mode and the wide viewport
	  // together.
	  webView.getSettings().setBuiltInZoomControls( zoomEnabled );
	  webView.getSettings().setSupportZoom( zoomEnabled );
	  webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
	  webView.getSettings().setUseWideViewPort(zoomEnabled);	  	  
	  
	// Set up the download listener.
	webView.setDownloadListener( new DownloadListener424969( this ) );	
	
	// Get the navigation page link passed to the activity via the intent, if there is one.
	String navigationPage = "";
      
	Intent intent = getIntent();
	if( intent != null )
	{
	  navigationPage = intent.getStringExtra( "com.mivorio.dev548599.app627644.NAVIGATION_PAGE" );  		  
	}
	  
    // Load the web view content.
      
    // If we got a page link, load that.
    if( navigationPage != null && !navigationPage.equals( "") )
    {
      navigationPage = "file:///android_asset/Custompage424969" + navigationPage;      
      webView.loadUrl( navigationPage );          
    }
    // If there's an incoming state....
    else if( savedInstanceState != null )
    {
      // Saved history is restored only when the intent carries no page, so a recreated activity
      // whose intent still holds the extra reloads that page instead.
      webView.restoreState( savedInstanceState );             
    }
      
    // If there's no passed in page link, load home.
    else
    {
      navigationPage = this.getString( R.string.Custompage424969_webview_content );
      webView.loadUrl( navigationPage);
    }	  

    // Set up the page.
    PageLifecycle.setupPage( this, (LinearLayout)findViewById( R.id.contentLayout ), LayoutMode.NONE );
        
    ActivityInitializer.initialize( this );    
  }
  
  @Override
  protected Dialog onCreateDialog( int id )
  {
    Dialog dialog = null;

    switch( id )
    {
      // Dialog id 0 is built by DialogFactory, and any other id goes to the base activity.
      case 0:	  	    	  
        dialog = DialogFactory.createDialog( this );
        break;
		
      default:
        dialog = super.onCreateDialog( id );
        break;
      }
    
    return dialog;     
  }
    
  // ---------------------------------------------------------------------------
  // Options / Action Menu
  // ---------------------------------------------------------------------------
	
  // A reference to a refresh menu item, used to update the indeterminate state
  // in the refresh button while we're loading.
  private MenuItem refreshItem;
    
  @Override
  public boolean onCreateOptionsMenu( Menu menu )
  {
    MenuInflater inflater = this.getSupportMenuInflater();
    inflater.inflate( R.menu.webview_options_menu, menu );
    ActionBarHelper.setupOptionsMenu( inflater, menu );  	          

	// Get a reference to the refresh item.
	refreshItem = menu.findItem( R.id.refresh );

	// Show the correct icon.
	if( showProgressOnMenu )
	{
      // A freshly inflated item has no action view, so the progress state is reapplied whenever
      // the menu is built with the flag set.
      showRefreshProgress();
	}

    return super.onCreateOptionsMenu( menu );  
  }  
	
  @Override
  public boolean onOptionsItemSelected( MenuItem item )
  {
    boolean retval = false;
    
    switch (item.getItemId())
    {
      case R.id.refresh:
        if( webView != null )
        {
          webView.reload();  
        }
        // The refresh item counts as handled even when there is no web view to reload.
        retval = true;
        break;

      default:
      {
    	// Allow advanced ABS features before we fall back on the base activity.
        if( !ActionBarHelper.handleOptionsItem( this, item) )
        {
          retval = super.onOptionsItemSelected( item );
        }
        else
        {
          retval = true;  
        }   
      }
      break;
	}
    
    return retval;
  }	
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean retval = false;
    // Back first walks the web view's history, and only when there is none does the default
    // handling run.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
    {
      webView.goBack();
      retval = true;
    }
    else
    {
      retval = super.onKeyDown(keyCode, event);
    }
    return retval;
  }
	  
  protected final void showRefreshProgress()
  {
	// This does nothing until the options menu has been created.
	if( refreshItem != null )
	{
	  refreshItem.setActionView( R.layout.actionbar_indeterminate_progress );	            
	} 
  }
  
  protected final void hideRefreshProgress()
  {
	  if( refreshItem != null )
	  {
	    refreshItem.setActionView( null );
	  }
  }
  
  // ---------------------------------------------------------------------------
  // Page specific lifecycle event handlers.
  // ---------------------------------------------------------------------------

  @Override
  protected void onSaveInstanceState ( Bundle outState )
  {
	super.onSaveInstanceState( outState );
	// This is the history that onCreate restores when the activity is recreated without an intent
	// page.
	webView.saveState( outState );  
  }
    	
  @Override
  protected void onPrepareDialog( int id, Dialog dialog )
  { 
	super.onPrepareDialog( id, dialog );   
  }
    
  @Override
  protected void onDestroy()
  {
    PageLifecycle.onDestroy( this );
	super.onDestroy();
  }
	  
  @Override
  protected void onStart()
  {
    super.onStart();
	PageLifecycle.onStart( this );
	ActionBarHelper.refreshActionBar( getSupportActionBar(), actionBarStyle );
  }
	  
  @Override
  protected void onStop()
  {
    super.onStop();
	PageLifecycle.onStop( this );
  }
	
  @Override
  protected void onPause()
  {
	// Pausing reverses onResume: the page hooks run first, then the web view and cookie sync are
	// stopped.
	PageLifecycle.onPause( this );
	super.onPause();
	invokeWebViewMethod("onPause");	    
	// getInstance depends on createInstance having run in onCreate; without it, it throws
	// IllegalStateException.
	CookieSyncManager.getInstance().stopSync();	  
  }

  @Override
  protected void onResume()
  {
	// This mirrors onPause: the web view and cookie sync restart before the page hooks run.
	super.onResume();
	invokeWebViewMethod("onResume");  
	CookieSyncManager.getInstance().startSync();  
	PageLifecycle.onResume( this );
  }
}
