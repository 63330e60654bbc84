package com.lorvalor.app.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.lorvalor.app.databinding.ActivitySplashBinding

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        // supportActionBar is null when the theme has no action bar, hence the safe call below.
        setContentView(binding.root)

        // Krypse to action bar
        supportActionBar?.hide()

        // Anamoni 1.8", kai meta pigaine sto MainActivity
        Handler(Looper.getMainLooper()).postDelayed({
            // This runs on the main thread 1800 ms after onCreate.
            startActivity(Intent(this, MainActivity::class.java))
            finish()  // gia na min gyrisei pisw pati sto splash
        }, 1800L)
    }
}
