package base;

import androidx.appcompat.app.AppCompatActivity;

/** The one base activity of every screen (also named i.j, i.BaseActivity and activity.BaseActivity). */
public class BaseActivity extends AppCompatActivity {
}
